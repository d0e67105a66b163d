/*
 * Checks the My Orders flows against the test server's orders list. It covers the tabs by status,
 * confirming receipt, deleting, the empty list's link to the points mall, an order's details and
 * logistics, and placing an order with points. Tests reach screens from Mine with fromMine and
 * find each tab's list through ordersOf, which matches the status argument of its OrderFragment
 * page. They compare what the screen shows with server records read through order() and
 * server.list. The tab view ids run one above the status: tab2 is status 1, tab4 is status 3 and
 * tab5 is status 4.
 */
package com.pellebex.redpacketrain.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.module.orders.view.OrderFragment;
import com.pellebex.redpacketrain.module.orders.view.OrdersActivity;
import com.pellebex.redpacketrain.module.orders.view.OrdersFragment;
import com.pellebex.redpacketrain.module.pointsmall.CopyPointsMallActivity;
import com.pellebex.redpacketrain.server.Data;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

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

    /**
     * Finds the server order with this orderId; tests read a null result as the order having been
     * deleted.
     */
    static JsonObject order(int orderId) {
        return Data.find(server.list("orders"), "orderId", orderId);
    }

    @Test
    public void ordersByStateConfirmDeleteAndEmpty() {
        signIn();
        OrdersActivity orders = fromMine(R.id.all_order, OrdersActivity.class);
        RecyclerView all = ordersOf(orders, 0);
        waitFor(() -> row(all, "钥匙扣") != null);
        // The adapter holds one item beyond the orders, so subtracting one counts the six orders
        // on the all tab.
        assertEquals(6, all.getAdapter().getItemCount() - 1);
        // Each row shows the quantity and the item total; 钥匙扣 is a single item.
        assertTrue(withText(row(all, "钥匙扣"), "x1") != null && withText(row(all, "钥匙扣"), "共1件商品") != null);

        click(orders.findViewById(R.id.tab4));
        RecyclerView toReceive = ordersOf(orders, 3);
        waitFor(() -> row(toReceive, "帆布袋") != null);
        // 保温杯 is not in the to-receive tab (status 3); it shows up later in the to-pay tab.
        assertNull(row(toReceive, "保温杯"));
        click(withText(row(toReceive, "帆布袋"), "确认收货"));
        confirm();
        waitFor(() -> row(toReceive, "帆布袋") == null);
        // Confirming receipt removes the row from this tab and moves server order 4 to status 4.
        assertEquals(4, Data.num(order(4), "orderStatus"));

        click(orders.findViewById(R.id.tab2));
        RecyclerView toPay = ordersOf(orders, 1);
        waitFor(() -> row(toPay, "雨伞") != null);
        // Deletes one order at a time and waits for each row to disappear before clicking the
        // next.
        for (String goods : new String[]{"保温杯", "雨伞"}) {
            click(withText(row(toPay, goods), "删除订单"));
            confirm();
            waitFor(() -> row(toPay, goods) == null);
        }
        // Orders 1 and 2 are gone from the server, not merely hidden in the list.
        assertNull(order(1));
        assertNull(order(2));
        // Once the to-pay list is empty, its empty view links to the points mall.
        View empty = withText(toPay, "去积分商城逛逛");
        click(empty);
        next(orders, CopyPointsMallActivity.class);
    }

    /** Mine › to receive: the orders screen on the tab of shipped orders, once 帆布袋 (order 4) shows. */
    static OrdersActivity toReceive() {
        signIn();
        OrdersActivity orders = fromMine(R.id.receive, OrdersActivity.class);
        // The receive entry opens the status 3 tab, so that is the list waited on.
        waitFor(() -> row(ordersOf(orders, 3), "帆布袋") != null);
        return orders;
    }

    /** Details from a list row, confirm receipt and delete there; back on the list the order has moved tab or is gone. */
    @Test
    public void orderDetailsConfirmReceiptAndDelete() {
        OrdersActivity orders = toReceive();
        click(row(ordersOf(orders, 3), "帆布袋"));
        // The details screen counts as loaded once its order number line shows; 帆布袋 is order
        // SO20261204001.
        waitFor(() -> texts(orders).contains("订单编号: SO20261204001"));
        String texts = texts(orders);
        assertTrue(texts, texts.contains("小明") && texts.contains("广东省广州市天河区天河路100号") && texts.contains("积分39"));
        click(text("确认收货"));
        confirm();
        waitFor(() -> text("确认收货") == null);
        // Confirming from the details leaves the server in the same state as confirming from the
        // list.
        assertEquals(4, Data.num(order(4), "orderStatus"));
        backToList(orders);
        // Back on the list, the order has left the status 3 tab and shows under tab5, the status 4
        // list.
        waitFor(() -> row(ordersOf(orders, 3), "帆布袋") == null);
        click(orders.findViewById(R.id.tab5));
        waitFor(() -> row(ordersOf(orders, 4), "帆布袋") != null);

        click(orders.findViewById(R.id.tab2));
        waitFor(() -> row(ordersOf(orders, 1), "雨伞") != null);
        click(row(ordersOf(orders, 1), "雨伞"));
        // Order 2's number is read from the server, so the check holds whatever orderSn the seed
        // gives it.
        waitFor(() -> texts(orders).contains("订单编号: " + Data.str(order(2), "orderSn")));
        click(text("删除订单"));
        confirm();
        // The deletion is awaited on the server before going back, so the list that reloads no
        // longer has it.
        waitFor(() -> order(2) == null);
        backToList(orders);
        waitFor(() -> row(ordersOf(orders, 1), "雨伞") == null);
    }

    /**
     * Pops the details and checks that the list fragment is on top again.
     */
    private static void backToList(OrdersActivity orders) {
        orders.onBackPressed();
        settle();
        assertTrue(orders.getTopFragment() instanceof OrdersFragment);
    }

    @Test
    public void logisticsAndCopyTrackingNumber() {
        OrdersActivity orders = toReceive();
        click(withText(row(ordersOf(orders, 3), "帆布袋"), "查看物流"));
        waitFor(() -> texts(orders).contains("顺丰速运"));
        String texts = texts(orders);
        assertTrue(texts, texts.contains("运单号：SF1234567890") && texts.contains("物流状态：待收货"));
        // Tracking steps are listed newest first: 快件派送中 comes before 快件已揽收.
        assertTrue(texts, texts.indexOf("快件派送中") < texts.indexOf("快件已揽收"));
        click(text("复制"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // 复制 puts only the bare tracking number on the clipboard, without its label.
        assertEquals("SF1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Points mall › 保温杯 (白色) › exchange now: the order confirmation screen once the address has come. */
    static PlaceActivity place() {
        // Goes from the points mall to the 保温杯 details and waits for the default spec 白色 1件. It
        // then taps exchange now and returns once the address has loaded, so the place button acts
        // on a complete order.
        signIn();
        CopyPointsMallActivity mall = fromMine(R.id.points_mall, CopyPointsMallActivity.class);
        waitFor(() -> row((RecyclerView) mall.findViewById(R.id.recycler_view), "保温杯") != null);
        click(row((RecyclerView) mall.findViewById(R.id.recycler_view), "保温杯"));
        DetailsActivity details = next(mall, DetailsActivity.class);
        waitFor(() -> texts(details).contains("已选择：白色 1件"));
        details.findViewById(R.id.exchange_now).performClick();
        PlaceActivity place = next(details, PlaceActivity.class);
        waitFor(() -> texts(place).contains("天河路100号"));
        return place;
    }

    @Test
    public void placeOrderWithPoints() {
        PlaceActivity place = place();
        // 保温杯 costs 99 points here.
        assertTrue(texts(place), texts(place).contains("积分99"));
        // a remark of the full 20 characters can still be edited
        EditText remark = place.findViewById(R.id.remark);
        remark.setText("请在周末送达，谢谢！请在周末送达，谢谢！");
        assertTrue(remark.isEnabled());
        // The order count is taken before placing, so the new order can be found at that index
        // afterwards.
        int orderCount = server.list("orders").size();
        click(place.findViewById(R.id.place_btn));
        // The place screen finishing marks the order as submitted.
        waitFor(place::isFinishing);
        assertEquals(orderCount + 1, server.list("orders").size());
        JsonObject placed = server.list("orders").get(orderCount).getAsJsonObject();
        // An order paid with points is stored with status 2 and keeps the full 20-character
        // remark.
        assertEquals(2, Data.num(placed, "orderStatus"));
        assertEquals("请在周末送达，谢谢！请在周末送达，谢谢！", Data.str(placed, "remark"));
        // Placing the order leaves the first product of goods 1 with a stock of 7.
        assertEquals(7, Data.num(Data.find(server.list("goods"), "goodsId", 1).getAsJsonArray("products").get(0).getAsJsonObject(), "productStore"));
        Intent next = shadowOf(place).getNextStartedActivity();
        // The orders screen opens with flags -1, and on this path it shows the new order's
        // details.
        assertEquals(-1, next.getIntExtra("flags", 0));
        OrdersActivity details = Robolectric.buildActivity(OrdersActivity.class, next).setup().get();
        waitFor(() -> texts(details).contains("订单编号: " + Data.str(placed, "orderSn")));
        // The last point record is a deduction of 99, the price of the goods.
        assertEquals(-99, Data.num(server.list("pointRecords").get(server.list("pointRecords").size() - 1).getAsJsonObject(), "points"));
    }

    @Test
    public void tooFewPointsGoesToBuyPoints() {
        // Gson's add replaces the existing pointRecords member, so the user has no point history
        // and too few points.
        server.data().add("pointRecords", new JsonArray());
        PlaceActivity place = place();
        int orderCount = server.list("orders").size();
        click(place.findViewById(R.id.place_btn));
        // The placing attempt ends at a prompt to buy points instead of creating an order.
        assertTrue(text("当前积分不足,是否前往购买积分？") != null);
        confirm();
        // Confirming the prompt finishes the place screen and opens buy points, and the order
        // count stays the same.
        assertTrue(place.isFinishing());
        started(place, BuyIntergralActivity.class);
        assertEquals(orderCount, server.list("orders").size());
    }

    /** The order list of the tab with this order status on the orders screen. */
    static RecyclerView ordersOf(OrdersActivity activity, int status) {
        // Walks the child fragments of the OrdersFragment in container and returns the list of the
        // first page whose status argument matches. It returns null when no such page is found.
        OrdersFragment orders = (OrdersFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        for (Fragment page : orders.getChildFragmentManager().getFragments()) {
            if (page instanceof OrderFragment && page.getArguments().getInt("status") == status) {
                return ((OrderFragment) page).getRecyclerView();
            }
        }
        return null;
    }
}
