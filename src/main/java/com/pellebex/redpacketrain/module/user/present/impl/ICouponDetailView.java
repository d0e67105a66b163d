/*
 * Display contract for the coupon detail screen, fed one NewPresent by CouponDetailPresenter.
 */
package com.pellebex.redpacketrain.module.user.present.impl;

import com.pellebex.redpacketrain.framework.base.BaseView;
import com.pellebex.redpacketrain.module.user.present.bean.NewPresent;

public interface ICouponDetailView extends BaseView {

    void showCouponDetail(NewPresent couponDetail);
}
