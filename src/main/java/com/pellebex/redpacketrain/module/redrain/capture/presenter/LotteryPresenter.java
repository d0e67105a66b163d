/*
 * Fetches lottery info for a cloud number and reports it to the LotteryView: success is false on
 * the warning path and true on normal data. Error toasts are limited per PlayFragment through its
 * errorToastShown flag. This observer sets that flag after the first toast, so later failures for
 * the same fragment show nothing.
 */
package com.pellebex.redpacketrain.module.redrain.capture.presenter;

import com.pellebex.redpacketrain.bean.Lottery;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.module.redrain.capture.contract.LotteryView;
import com.pellebex.redpacketrain.module.redrain.capture.view.PlayFragment;

public class LotteryPresenter extends BasePresenter<LotteryView> {
    public LotteryPresenter(LotteryView view) {
        super(view);
    }


    public void loadLottery(String cloudNo, final PlayFragment fragment) {
        request(apiService.getLotteryInfo(cloudNo), new PageApiObserver() {
            @Override
            protected void onDataWarning(Object data) {
                // The raw observer passes Object, so the payload is cast to Lottery.
                onLotteryWarning((Lottery) data);
            }

            @Override
            protected void handleData(Object data) {
                onLotteryData((Lottery) data);
            }

            @Override
            protected void showErrorToast(String msg) {

                // the error toast is shown only once per fragment
                if (msg.startsWith("") && !fragment.errorToastShown) {
                    super.showErrorToast(msg);
                    fragment.errorToastShown = true;
                }
            }

            protected void onLotteryWarning(Lottery data) {
                // The base warning handling runs first, then the view is told the result was not a
                // success.
                super.onDataWarning(data);
                view.showLottery(false, data);
            }

            protected void onLotteryData(Lottery data) {
                view.showLottery(true, data);
            }
        });
    }
}
