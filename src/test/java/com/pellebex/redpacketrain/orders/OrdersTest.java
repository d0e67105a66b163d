package com.pellebex.redpacketrain.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.module.main.view.MainActivity;
import com.pellebex.redpacketrain.module.orders.view.OrdersActivity;
import com.pellebex.redpacketrain.module.pointsmall.CopyPointsMallActivity;
import com.pellebex.redpacketrain.server.Data;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.pellebex.redpacketrain.module.orders.view.BuyIntergralActivity;
import com.pellebex.redpacketrain.module.orders.view.PlaceActivity;
import com.pellebex.redpacketrain.module.product.view.DetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J28 my orders by state (confirm receipt, delete, empty list to the points mall), J29 an order's details,
 * J30 its logistics, J32 placing an order with points.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrdersTest extends AppTest {

    static JsonObject order(int orderId) {
        return Data.find(server.list("orders"), "orderId", orderId);
    }

    @Test
    public void ordersByStateConfirmDeleteAndEmpty() {
        MainActivity main = Screen.mine();
        main.findViewById(R.id.all_order).performClick();
        OrdersActivity orders = Screen.next(main, OrdersActivity.class);
        RecyclerView all = Screen.ordersOf(orders, 0);
        waitFor(() -> Screen.row(all, "钥匙扣") != null);
        assertEquals(6, all.getAdapter().getItemCount() - 1);

        Screen.click(orders.findViewById(R.id.tab4));
        RecyclerView toReceive = Screen.ordersOf(orders, 3);
        waitFor(() -> Screen.row(toReceive, "帆布袋") != null);
        assertNull(Screen.row(toReceive, "保温杯"));
        Screen.click(Screen.withText(Screen.row(toReceive, "帆布袋"), "确认收货"));
        Screen.confirm();
        waitFor(() -> Screen.row(toReceive, "帆布袋") == null);
        assertEquals(4, Data.num(order(4), "orderStatus"));

        Screen.click(orders.findViewById(R.id.tab2));
        RecyclerView toPay = Screen.ordersOf(orders, 1);
        waitFor(() -> Screen.row(toPay, "雨伞") != null);
        for (String goods : new String[]{"保温杯", "雨伞"}) {
            Screen.click(Screen.withText(Screen.row(toPay, goods), "删除订单"));
            Screen.confirm();
            waitFor(() -> Screen.row(toPay, goods) == null);
        }
        assertNull(order(1));
        assertNull(order(2));
        View empty = Screen.withText(toPay, "去积分商城逛逛");
        Screen.click(empty);
        Screen.next(orders, CopyPointsMallActivity.class);
    }

    /** Mine › to receive: the orders screen on the tab of shipped orders, once 帆布袋 (order 4) shows. */
    static OrdersActivity toReceive() {
        MainActivity main = Screen.mine();
        main.findViewById(R.id.receive).performClick();
        OrdersActivity orders = Screen.next(main, OrdersActivity.class);
        waitFor(() -> Screen.row(Screen.ordersOf(orders, 3), "帆布袋") != null);
        return orders;
    }

    @Test
    public void orderDetailsConfirmReceipt() {
        OrdersActivity orders = toReceive();
        Screen.click(Screen.row(Screen.ordersOf(orders, 3), "帆布袋"));
        OrdersActivity details = Screen.next(orders, OrdersActivity.class);
        waitFor(() -> texts(details).contains("订单编号: SO20261204001"));
        String texts = texts(details);
        assertTrue(texts, texts.contains("小明") && texts.contains("广东省广州市天河区天河路100号") && texts.contains("积分39"));
        Screen.click(Screen.withText(details.getWindow().getDecorView(), "确认收货"));
        Screen.confirm();
        waitFor(() -> Screen.withText(details.getWindow().getDecorView(), "评价") != null);
        assertEquals(4, Data.num(order(4), "orderStatus"));
    }

    @Test
    public void logisticsAndCopyTrackingNumber() {
        OrdersActivity orders = toReceive();
        Screen.click(Screen.withText(Screen.row(Screen.ordersOf(orders, 3), "帆布袋"), "查看物流"));
        waitFor(() -> texts(orders).contains("顺丰速运"));
        String texts = texts(orders);
        assertTrue(texts, texts.contains("运单号：SF1234567890") && texts.contains("物流状态：待收货"));
        assertTrue(texts, texts.indexOf("快件派送中") < texts.indexOf("快件已揽收"));
        Screen.click(Screen.text("复制"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Points mall › 保温杯 (白色) › exchange now: the order confirmation screen once the address has come. */
    static PlaceActivity place() {
        MainActivity main = Screen.mine();
        main.findViewById(R.id.points_mall).performClick();
        CopyPointsMallActivity mall = Screen.next(main, CopyPointsMallActivity.class);
        waitFor(() -> Screen.row((RecyclerView) mall.findViewById(R.id.recycler_view), "保温杯") != null);
        Screen.click(Screen.row((RecyclerView) mall.findViewById(R.id.recycler_view), "保温杯"));
        DetailsActivity details = Screen.next(mall, DetailsActivity.class);
        waitFor(() -> texts(details).contains("已选择：白色 1件"));
        details.findViewById(R.id.exchange_now).performClick();
        PlaceActivity place = Screen.next(details, PlaceActivity.class);
        waitFor(() -> texts(place).contains("天河路100号"));
        return place;
    }

    @Test
    public void placeOrderWithPoints() {
        PlaceActivity place = place();
        assertTrue(texts(place), texts(place).contains("积分99"));
        int orderCount = server.list("orders").size();
        Screen.click(place.findViewById(R.id.place_btn));
        waitFor(place::isFinishing);
        assertEquals(orderCount + 1, server.list("orders").size());
        JsonObject placed = server.list("orders").get(orderCount).getAsJsonObject();
        assertEquals(2, Data.num(placed, "orderStatus"));
        assertEquals(7, Data.num(Data.find(server.list("goods"), "goodsId", 1).getAsJsonArray("products").get(0).getAsJsonObject(), "productStore"));
        Intent next = shadowOf(place).getNextStartedActivity();
        assertEquals(-1, next.getIntExtra("flags", 0));
        OrdersActivity details = Robolectric.buildActivity(OrdersActivity.class, next).setup().get();
        waitFor(() -> texts(details).contains("订单编号: " + Data.str(placed, "orderSn")));
        assertEquals(-99, Data.num(server.list("pointRecords").get(server.list("pointRecords").size() - 1).getAsJsonObject(), "points"));
    }

    @Test
    public void tooFewPointsGoesToBuyPoints() {
        server.data().add("pointRecords", new JsonArray());
        PlaceActivity place = place();
        int orderCount = server.list("orders").size();
        Screen.click(place.findViewById(R.id.place_btn));
        assertTrue(Screen.text("当前积分不足,是否前往购买积分？") != null);
        Screen.confirm();
        assertTrue(place.isFinishing());
        assertEquals(BuyIntergralActivity.class.getName(), shadowOf(place).getNextStartedActivity().getComponent().getClassName());
        assertEquals(orderCount, server.list("orders").size());
    }
}
