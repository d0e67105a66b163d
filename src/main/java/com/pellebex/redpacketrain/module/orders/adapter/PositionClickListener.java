/*
 * Click handler that ties a list position to OrdersAdapter. On each click it hands the adapter,
 * that position and the clicked view to the static OrdersAdapter.onPositionClick.
 */
package com.pellebex.redpacketrain.module.orders.adapter;

import android.view.View;

final class PositionClickListener implements View.OnClickListener {

    private final OrdersAdapter adapter;
    private final int position;

    private PositionClickListener(OrdersAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(OrdersAdapter adapter, int position) {
        return new PositionClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        OrdersAdapter.onPositionClick(adapter, position, v);
    }
}
