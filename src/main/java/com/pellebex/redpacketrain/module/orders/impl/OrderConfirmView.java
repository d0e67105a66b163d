/*
 * View contract for a confirmation screen that is handed an Order, a list of Address entries, or
 * an error message string to show.
 */
package com.pellebex.redpacketrain.module.orders.impl;

import com.pellebex.redpacketrain.bean.address.Address;
import com.pellebex.redpacketrain.bean.order.Order;
import com.pellebex.redpacketrain.framework.base.BaseView;

import java.util.List;

public interface OrderConfirmView extends BaseView {
    void showOrder(Order order);

    void showErrorMessage(String str);

    void showAddresses(List<Address> list);
}
