/*
 * Receives the order-count response, casts it to Wrapper and acts on its status: 1 shows the
 * counts, -1 signs the user out and redraws the header, and any other status is ignored.
 */
package com.pellebex.redpacketrain.module.mine;

import com.pellebex.redpacketrain.bean.OrderCounts;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.api.Wrapper;

import io.reactivex.functions.Consumer;

final class OrderCountsConsumer implements Consumer {
    private final MineFragment fragment;

    private OrderCountsConsumer(MineFragment fragment) {
        this.fragment = fragment;
    }

    public static Consumer create(MineFragment fragment) {
        return new OrderCountsConsumer(fragment);
    }

    @Override
    public void accept(Object object) throws Exception {
        // A value that is not a Wrapper throws ClassCastException here, and RxJava then passes it
        // to ErrorConsumer.
        Wrapper wrapper = (Wrapper) object;
        if (wrapper.getStatus() == 1) {
            fragment.showOrderCounts((OrderCounts) wrapper.getData());
        } else if (-1 == wrapper.getStatus()) {
            // the session is no longer valid: drop the user and show the signed-out header
            AppContext.clearUser();
            fragment.refreshHeader();
        }
    }
}
