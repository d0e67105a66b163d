package com.pellebex.redpacketrain.module.orders.view;

import android.view.View;

/**
 * Shared single instance. Each click passes its view to OrderFragment.access$2700.
 */
final class OrderClickListener implements View.OnClickListener {
    private static final OrderClickListener instance = new OrderClickListener();

    private OrderClickListener() {
    }

    public static View.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        OrderFragment.access$2700(view);
    }
}
