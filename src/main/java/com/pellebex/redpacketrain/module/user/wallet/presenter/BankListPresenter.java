/*
 * Fetches the list of banks for a BanksView and shows the loading indicator until the response. On
 * success the indicator is cancelled and the list passed on; after an error toast the view gets
 * null. Unlike the other presenters here, it is built without a Context, and its observer is
 * created without one.
 */
package com.pellebex.redpacketrain.module.user.wallet.presenter;

import com.pellebex.redpacketrain.bean.Bank;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.user.wallet.contract.BanksView;

import java.util.List;

public class BankListPresenter extends BasePresenter<BanksView> {
    public BankListPresenter(BanksView view) {
        super(view);
    }

    public void loadBanks() {
        ToastUtil.showLoading();
        request(apiService.getBanks(), new PageApiObserver<List<Bank>>() {
            @Override
            protected void handleData(List<Bank> data) {
                onBanksLoaded(data);
            }

            @Override
            public void showErrorToast(String msg) {
                super.showErrorToast(msg);
                ((BanksView) view).showBanks(null);
            }

            protected void onBanksLoaded(List<Bank> banks) {
                ToastUtil.cancelToast();
                view.showBanks(banks);
            }
        });
    }
}
