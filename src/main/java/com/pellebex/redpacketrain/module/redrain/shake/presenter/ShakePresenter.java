/*
 * Issues the shake screen's four requests through BasePresenter.request and passes each result to
 * a ShakeView method: beacon UUIDs, the lottery draw, the record list and the introduction text.
 * Only the UUID and lottery calls show a loading indicator first. The lottery draw sends the uuid,
 * major and minor held in ShakeParams, so those must be set before shakeToLottery is called, and
 * its reply is handled by ShakeLotteryCallback.
 */
package com.pellebex.redpacketrain.module.redrain.shake.presenter;

import android.content.Context;

import com.pellebex.redpacketrain.bean.Uuid;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BaseMVPActivity;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.utils.AppLog;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.redrain.shake.bean.Record;
import com.pellebex.redpacketrain.module.redrain.shake.contract.ShakeView;

import java.util.List;

/**
 * Presenter for Shake
 */

public class ShakePresenter extends BasePresenter<ShakeView> {

    /**
     * Package-private so ShakeLotteryCallback and its dialog listeners can show the login dialog
     * and start activities with it.
     */
    Context context;

    public ShakePresenter(ShakeView view, BaseMVPActivity context) {
        super(view);
        this.context = context;
    }

    public void loadUuids() {
        ToastUtil.showLoading();
        request(apiService.getUuids(), new PageApiObserver() {
            @Override
            protected void handleData(Object response) {
                List<Uuid> uuids = (List<Uuid>) response;
                handleUuids(uuids);
            }

            protected void handleUuids(List<Uuid> uuids) {
                AppLog.logInfo("The result for get UUIDs ==> " + uuids.toString());
                view.showBeacons(uuids);
            }
        });
    }

    public void shakeToLottery() {
        ToastUtil.showLoading();

        // The callback gets this presenter and its context, which it uses for the login prompt
        // when the server reports that the user is not logged in.
        request(apiService.shakeToLottery(ShakeParams.getUuid(), ShakeParams.getMajor(), ShakeParams.getMinor()), new ShakeLotteryCallback(this, context));
    }

    public void loadRecords() {
        request(apiService.getLotteryRecords(), new PageApiObserver() {
            @Override
            protected void handleData(Object response) {
                List<Record> records = (List<Record>) response;
                handleRecords(records);
            }

            protected void handleRecords(List<Record> records) {
                AppLog.logInfo("The result for get records of shaking ==> " + records);
                view.showRecords(records);
            }
        });
    }

    public void loadIntroduction() {
        // Unlike the other calls, this observer is typed with String, so handleData receives the
        // text without a cast.
        request(apiService.getIntroductionOfShake(), new PageApiObserver<String>() {
            @Override
            protected void handleData(String response) {
                AppLog.logInfo("The result for get introduction of shaking ==> " + response);
                view.showIntroduction(response);
            }
        });
    }
}
