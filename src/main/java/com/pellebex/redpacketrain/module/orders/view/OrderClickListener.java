package com.pellebex.redpacketrain.module.orders.view;

import android.view.View;

import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.module.pointsmall.CopyPointsMallActivity;

/**
 * Shared single instance. Each click opens the points mall, as the empty order list does.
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
        ActivityStack.startActivity2(CopyPointsMallActivity.class);
    }
}
