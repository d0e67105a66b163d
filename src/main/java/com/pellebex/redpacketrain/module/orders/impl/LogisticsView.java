/*
 * View contract that is handed one LogisticsInfo object to display.
 */
package com.pellebex.redpacketrain.module.orders.impl;

import com.pellebex.redpacketrain.bean.LogisticsInfo;
import com.pellebex.redpacketrain.framework.base.BaseView;

public interface LogisticsView extends BaseView {
    void showLogistics(LogisticsInfo logistics);
}
