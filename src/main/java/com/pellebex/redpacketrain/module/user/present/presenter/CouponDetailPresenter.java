/*
 * Loads a single coupon by id and hands it to ICouponDetailView. The observer casts the raw
 * payload to NewPresent. Because showErrorToast is not overridden, failures go only through
 * PageApiObserver's default handling and the view gets no callback.
 */
package com.pellebex.redpacketrain.module.user.present.presenter;

import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.module.user.present.bean.NewPresent;
import com.pellebex.redpacketrain.module.user.present.impl.ICouponDetailView;

public class CouponDetailPresenter extends BasePresenter<ICouponDetailView> {

    public CouponDetailPresenter(ICouponDetailView iPresentView) {
        super(iPresentView);
    }

    public void loadCouponDetail(int couponId) {
        request(apiService.getCouponDetail(couponId), new PageApiObserver() {
            @Override
            protected void handleData(Object o) {
                // The cast assumes the service returns a NewPresent object; any other payload type
                // fails here with ClassCastException.
                onCouponDetailLoaded((NewPresent) o);
            }

            protected void onCouponDetailLoaded(NewPresent newCouponDetail) {
                view.showCouponDetail(newCouponDetail);
            }
        });
    }
}
