/*
 * Loads the list of capital records for a RecordsView. The request starts by cancelling any
 * current toast instead of showing the loading indicator. Success cancels again and passes the
 * records on. An error shows the error toast and then passes null, so the view can clear its list.
 */
package com.pellebex.redpacketrain.module.user.wallet.presenter;

import android.content.Context;

import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.user.wallet.bean.Record;
import com.pellebex.redpacketrain.module.user.wallet.contract.RecordsView;

import java.util.List;

public class CapitalPresenter extends BasePresenter<RecordsView> {
    public CapitalPresenter(RecordsView view, Context context) {
        super(view, context);
    }

    public void loadCapital() {
        ToastUtil.cancelToast();
        request(apiService.getCapital(), new PageApiObserver<List<Record>>(context) {
            @Override
            protected void handleData(List<Record> data) {
                onRecordsLoaded(data);
            }

            @Override
            public void showErrorToast(String msg) {
                super.showErrorToast(msg);
                view.showRecords(null);
            }

            protected void onRecordsLoaded(List<Record> records) {
                ToastUtil.cancelToast();
                view.showRecords(records);
            }
        });
    }
}
