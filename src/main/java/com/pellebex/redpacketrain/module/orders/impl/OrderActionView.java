/*
 * View contract with a single callback telling it to reload the order.
 */
package com.pellebex.redpacketrain.module.orders.impl;

import com.pellebex.redpacketrain.framework.base.BaseView;

public interface OrderActionView extends BaseView {
    public void reloadOrder();
}
