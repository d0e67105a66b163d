/*
 * Click handler that ties one Order to OrdersAdapter. On each click it hands the adapter, that
 * order and the clicked view to the static OrdersAdapter.onAction.
 */
package com.pellebex.redpacketrain.module.orders.adapter;

import android.view.View;

import com.pellebex.redpacketrain.bean.order.Order;

final class OrderActionListener implements View.OnClickListener {

    private final OrdersAdapter adapter;
    private final Order order;

    private OrderActionListener(OrdersAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    public static View.OnClickListener create(OrdersAdapter adapter, Order order) {
        return new OrderActionListener(adapter, order);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed along, so OrdersAdapter.onAction can tell which action button
        // on the order was pressed.
        OrdersAdapter.onAction(adapter, order, v);
    }
}
