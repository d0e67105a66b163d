/*
 * Loads the wallet total and checks whether a payment password is set, for a WalletTotalView. A
 * loaded total is written into AppContext.currentUser before it is shown, so later readers of the
 * current user see the same amount. checkPaymentPassword turns the api's string reply into the
 * boolean passed to view.showLoading.
 */
package com.pellebex.redpacketrain.module.user.wallet.presenter;

import android.content.Context;

import com.pellebex.redpacketrain.bean.WalletTotal;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.user.wallet.contract.WalletTotalView;

public class WalletPresenter extends BasePresenter<WalletTotalView> {
    public WalletPresenter(WalletTotalView view, Context context) {
        super(view, context);
    }

    public void loadWalletTotal() {
        ToastUtil.showLoading();

        request(apiService.getWalletTotal(), new PageApiObserver<WalletTotal>(context) {
            @Override
            protected void handleData(WalletTotal data) {
                onWalletTotalLoaded(data);
            }

            protected void onWalletTotalLoaded(WalletTotal total) {
                ToastUtil.cancelToast();
                // The amount is cached only when a user is present; with no current user the total
                // is still shown, just not stored.
                if (AppContext.currentUser != null) {
                    AppContext.currentUser.setTotal(total.getMoney());
                }
                view.showWalletTotal(total);
            }
        });
    }

    public void checkPaymentPassword() {
        // No loading indicator is shown; any reply other than exactly "1" passes false.
        request(apiService.isSetupPaymentPassword(), new PageApiObserver<String>(context) {
            @Override
            protected void handleData(String data) {
                // "1" means a payment password has been set
                if (data.equals("1")) {
                    view.showLoading(true);
                } else {
                    view.showLoading(false);
                }
            }
        });
    }
}
