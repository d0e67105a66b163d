/*
 * Click handler that ties one Order to OrdersAdapter. On each click it hands the adapter, that
 * order and the clicked view to the static OrdersAdapter.onClick.
 */
package com.pellebex.redpacketrain.module.orders.adapter;

import android.view.View;

import com.pellebex.redpacketrain.bean.order.Order;

final class OrderClickListener implements View.OnClickListener {

    private final OrdersAdapter adapter;
    private final Order order;

    private OrderClickListener(OrdersAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    public static View.OnClickListener create(OrdersAdapter adapter, Order order) {
        return new OrderClickListener(adapter, order);
    }

    @Override
    public void onClick(View v) {
        // This goes to OrdersAdapter.onClick, not to onAction as OrderActionListener does.
        OrdersAdapter.onClick(adapter, order, v);
    }
}
