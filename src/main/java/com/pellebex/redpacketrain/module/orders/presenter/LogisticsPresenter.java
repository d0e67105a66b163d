/*
 * Loads the logistics info for one order. It shows a loading toast, sends the request through
 * BasePresenter.request, then cancels the loading toast and hands the result to the view. On an
 * error it keeps the base error toast and passes null, so the view still gets a callback.
 */
package com.pellebex.redpacketrain.module.orders.presenter;

import com.pellebex.redpacketrain.bean.LogisticsInfo;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.orders.impl.LogisticsView;

public class LogisticsPresenter extends BasePresenter<LogisticsView> {

    public LogisticsPresenter(LogisticsView view) {
        super(view);
    }

    public void loadLogistics(int orderId) {
        ToastUtil.showLoading();
        request(apiService.getLogistics(orderId), new PageApiObserver<LogisticsInfo>() {
            @Override
            protected void handleData(LogisticsInfo info) {
                onLogisticsLoaded(info);
            }

            @Override
            protected void showErrorToast(String msg) {
                super.showErrorToast(msg);
                // A null argument tells the view that loading failed, as opposed to returning
                // info.
                view.showLogistics(null);
            }

            protected void onLogisticsLoaded(LogisticsInfo info) {
                // This dismisses the loading toast that loadLogistics opened before the view is
                // updated.
                ToastUtil.cancelToast();
                view.showLogistics(info);
            }
        });
    }
}
