/*
 * Loads the details of one capital record by its id and hands them to a DetailsView. The loading
 * indicator shown before the request is cancelled only on success. There is no error override, so
 * a failed load reaches the view only through the observer's inherited handling.
 */
package com.pellebex.redpacketrain.module.user.wallet.presenter;

import android.content.Context;

import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.user.wallet.bean.Details;
import com.pellebex.redpacketrain.module.user.wallet.contract.DetailsView;

public class CapitalDetailsPresenter extends BasePresenter<DetailsView> {

    public CapitalDetailsPresenter(DetailsView view, Context context) {
        super(view, context);
    }

    public void loadCapitalDetails(int recordId) {
        ToastUtil.showLoading();
        request(apiService.getCapitalDetails(recordId), new PageApiObserver<Details>(context) {
            @Override
            protected void handleData(Details data) {
                onDetailsLoaded(data);
            }

            protected void onDetailsLoaded(Details details) {
                ToastUtil.cancelToast();
                ((DetailsView) view).showDetails(details);
            }
        });
    }
}
