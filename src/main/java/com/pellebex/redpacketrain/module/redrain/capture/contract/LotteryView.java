/*
 * Callback for lottery results; success is false when the response came through the warning path.
 */
package com.pellebex.redpacketrain.module.redrain.capture.contract;

import com.pellebex.redpacketrain.bean.Lottery;
import com.pellebex.redpacketrain.framework.base.BaseView;

public interface LotteryView extends BaseView {
    void showLottery(boolean success, Lottery lottery);
}
