/*
 * Contract the capture screen implements so presenters can deliver sign-in results, the banner,
 * the awaiting-page source, the rules URL and coupon success, and call restartScan to resume
 * scanning.
 */
package com.pellebex.redpacketrain.module.redrain.capture.contract;

import android.view.SurfaceHolder;

import com.pellebex.redpacketrain.bean.pointsmall.Banner;
import com.pellebex.redpacketrain.framework.base.BaseView;
import com.pellebex.redpacketrain.framework.callback.ContentHost;

public interface CaptureView extends SurfaceHolder.Callback, ContentHost,BaseView{
    void showResult(int errcode, String errmsg, String cloudNo);
    void showBanner(Banner o);

    void setSource(String source);

    void setIntroduction(String introduction);
    void showCouponDialog();

    void restartScan();
}
