/*
 * View contract that either shows an OrderDetails object or an empty state, and can hide its
 * loading indicator.
 */
package com.pellebex.redpacketrain.module.orders.impl;

import com.pellebex.redpacketrain.bean.order.OrderDetails;
import com.pellebex.redpacketrain.framework.base.BaseView;

public interface OrderDetailsView extends BaseView {
    void showOrderDetails(OrderDetails orderDetails);

    void hideLoading();

    void showEmpty();
}
