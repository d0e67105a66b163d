/*
 * Performs a single check of whether a coupon has been used. A successful isUsePresent response
 * calls onPresentUsed. Errors use PageApiObserver's default toast without the timeout filtering
 * that PresentPresenter applies.
 */
package com.pellebex.redpacketrain.module.user.present.presenter;

import android.content.Context;

import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.module.user.present.impl.IUsePresentView;

public class UsePresentPresenter extends BasePresenter<IUsePresentView> {

    public UsePresentPresenter(IUsePresentView iPresentView, Context context) {
        super(iPresentView, context);
    }

    public void checkPresentUsable(int couponId) {
        request(apiService.isUsePresent(couponId), new PageApiObserver<String>(context) {
            @Override
            protected void handleData(String s) {
                view.onPresentUsed();
            }
        });
    }
}
