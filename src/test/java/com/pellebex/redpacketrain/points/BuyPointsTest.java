/*
 * Buys points from My Points. bill() opens buy points, checks the empty-amount toast and that the
 * points shown are ten per yuan, then moves on to the bill screen. From there the tests pay from
 * the balance with a payment password, run into the prompt for a missing password, or choose
 * WeChat pay. Server state is read from the first user and from the pointPurchases and
 * pointRecords lists.
 */
package com.pellebex.redpacketrain.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.module.orders.view.BillDetailActivity;
import com.pellebex.redpacketrain.module.orders.view.BuyIntergralActivity;
import com.pellebex.redpacketrain.module.pointsmall.MyPointsActivity;
import com.pellebex.redpacketrain.module.setting.password.payment.view.SetupActivity;
import com.pellebex.redpacketrain.server.Data;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J39: buying points with the balance and the payment password, or by WeChat pay (left unpaid here). */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BuyPointsTest extends AppTest {

    /**
     * The first user record on the server, whose payPassword and total the tests set and read.
     */
    private JsonObject user() {
        return server.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private BillDetailActivity bill(String yuan) {
        MyPointsActivity points = MyPointsTest.myPoints();
        click(points.findViewById(R.id.buy_Integral));
        BuyIntergralActivity buy = next(points, BuyIntergralActivity.class);
        settle();
        click(buy.findViewById(R.id.confirm));
        assertEquals("请输入购买金额！", ShadowToast.getTextOfLatestToast());
        ((EditText) buy.findViewById(R.id.price_input)).setText(yuan);
        // Points run ten per yuan: an amount of 10 shows 100 and 5 shows 50.
        assertEquals(yuan + "0", ((TextView) buy.findViewById(R.id.integral)).getText().toString());
        click(buy.findViewById(R.id.confirm));
        return next(buy, BillDetailActivity.class);
    }

    /**
     * Taps pay, waits for the keypad's password prompt, then types the digits into it.
     */
    private void enter(BillDetailActivity bill, String password) {
        click(bill.findViewById(R.id.pay));
        View keypad = bill.findViewById(R.id.container);
        waitFor(() -> withText(keypad, "请输入支付密码") != null);
        typePassword(keypad, password);
    }

    @Test
    public void balanceWithPaymentPassword() {
        // The server keeps the md5 of the payment password, so the digits typed must hash to it.
        user().addProperty("payPassword", Data.md5("654321"));
        BillDetailActivity bill = bill("10");
        assertTrue(texts(bill).contains("￥10"));

        enter(bill, "111111");
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password leaves the balance untouched at 128.5.
        assertEquals(128.5, user().get("total").getAsDouble(), 0.001);

        enter(bill, "654321");
        waitFor(() -> "购买成功！".equals(ShadowToast.getTextOfLatestToast()));
        MyPointsActivity points = next(bill, MyPointsActivity.class);
        // Paying 10 yuan from 128.5 leaves 118.5, and My Points shows 834 once it has reloaded.
        waitFor(() -> "834".contentEquals(((TextView) points.findViewById(R.id.points)).getText()));
        assertTrue(bill.isFinishing());
        assertEquals(118.5, user().get("total").getAsDouble(), 0.001);
        JsonArray purchases = server.data().getAsJsonArray("pointPurchases");
        assertEquals(2, purchases.size());
        // The new purchase comes second in the list with pointPay 2 for balance; the WeChat test
        // records 1.
        assertEquals(2, purchases.get(1).getAsJsonObject().get("pointPay").getAsInt());
    }

    @Test
    public void noPaymentPasswordLeadsToSettingOne() {
        // No payPassword is set in this test, so pay asks for one and leads to SetupActivity.
        BillDetailActivity bill = bill("10");
        click(bill.findViewById(R.id.pay));
        waitFor(() -> text("去设置密码") != null);
        assertTrue(text("您还没设置支付密码，是否设置支付密码？") != null);
        click(text("去设置密码"));
        next(bill, SetupActivity.class);
    }

    @Test
    public void weChatPayStaysUnpaid() {
        BillDetailActivity bill = bill("5");
        click(bill.findViewById(R.id.wx_pay));
        click(bill.findViewById(R.id.pay));
        JsonArray purchases = server.data().getAsJsonArray("pointPurchases");
        waitFor(() -> purchases.size() == 2);
        settle();
        JsonObject purchase = purchases.get(1).getAsJsonObject();
        // The WeChat purchase is stored with pointPay 1 and orderStatus 1, the balance stays at
        // 128.5 and pointRecords still holds 5 entries.
        assertEquals(1, purchase.get("pointPay").getAsInt());
        assertEquals(1, purchase.get("orderStatus").getAsInt());
        assertEquals(128.5, user().get("total").getAsDouble(), 0.001);
        assertEquals(5, server.data().getAsJsonArray("pointRecords").size());

        // the next bill starts again from the balance, as its screen shows
        BillDetailActivity next = bill("5");
        // With no password set, pay on the second bill stops at the set-password prompt and adds
        // no purchase.
        click(next.findViewById(R.id.pay));
        waitFor(() -> text("去设置密码") != null);
        assertEquals(2, purchases.size());
    }
}
