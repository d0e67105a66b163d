/*
 * Sends the capture screen's network requests through BasePresenter.request and passes each result
 * to the CaptureView. Banner, awaiting-page and introduction results are shown or stored directly.
 * Sign-in goes through SigninCallback, which reads this presenter's view and activityContext from
 * the same package. signIn and pickCoupon show a loading toast before the request, and their
 * result handlers cancel it.
 */
package com.pellebex.redpacketrain.module.redrain.capture.presenter;

import android.content.Context;

import com.pellebex.redpacketrain.bean.pointsmall.Banner;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.redrain.capture.contract.CaptureView;

public class CapturePresenter extends BasePresenter<CaptureView> {
/**
 * Activity context given to the observers that take one and used by the sign-in dialogs;
 * SigninCallback and LoginRedirectListener read it directly.
 */
Context activityContext;
    public CapturePresenter(CaptureView view, Context context) {
        super(view);
        activityContext = context;
    }


    public void loadAwaitingPage() {
        request(apiService.getAwaitingPage(), new PageApiObserver<String>() {

            @Override
            protected void handleData(String data) {
                view.setSource(data);
            }
        });
    }

    public void loadBanner() {
        request(apiService.getBanner(), new PageApiObserver() {

            @Override
            protected void handleData(Object data) {
                // The raw observer hands back Object, so the payload is cast to Banner; a payload
                // of another type throws ClassCastException here.
                showBanner((Banner) data
                );
            }

            protected void showBanner(Banner data) {
                view.showBanner(data);
            }
        });
    }

    public void signIn(String cloudNo) {
        ToastUtil.showLoading();
        // The callback keeps cloudNo so every outcome can report which cloud screen was scanned.
        request(apiService.signinCloud(cloudNo), new SigninCallback(this, activityContext, cloudNo));
    }

    public void pickCoupon(String couponCode) {
        ToastUtil.showLoading();
        request(apiService.pickCoupon(couponCode), new PageApiObserver<String>(activityContext) {
            @Override
            protected void handleData(String data) {
                ToastUtil.cancelToast();
                view.showCouponDialog();
            }
        });
    }

    public void loadIntroduction() {
        request(apiService.getIntroductionOfScan(), new PageApiObserver<String>(activityContext) {
            @Override
            protected void handleData(String data) {
                view.setIntroduction(data);
            }
        });
    }
}
