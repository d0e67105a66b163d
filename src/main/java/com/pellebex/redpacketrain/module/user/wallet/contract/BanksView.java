/*
 * Callback a bank-list screen implements to receive the banks to display.
 */
package com.pellebex.redpacketrain.module.user.wallet.contract;

import com.pellebex.redpacketrain.bean.Bank;
import com.pellebex.redpacketrain.framework.base.BaseView;

import java.util.List;

public interface BanksView extends BaseView {
    void showBanks(List<Bank> banks);
}
