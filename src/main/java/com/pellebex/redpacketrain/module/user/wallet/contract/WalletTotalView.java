/*
 * Callback for the wallet totals screen: it receives the WalletTotal and turns a loading indicator
 * on or off.
 */
package com.pellebex.redpacketrain.module.user.wallet.contract;

import com.pellebex.redpacketrain.bean.WalletTotal;
import com.pellebex.redpacketrain.framework.base.BaseView;

public interface WalletTotalView extends BaseView {
    void showWalletTotal(WalletTotal walletTotal);

    void showLoading(boolean isShow);
}
