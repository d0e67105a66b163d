/*
 * Checks the user's current payment password with the server. The presenter shows a loading toast,
 * then sends the MD5 hash of the text read from OriginalPasswordView. A success reply cancels the
 * toast and tells the view so; a failure first runs the base observer's failure handling and then
 * tells the view.
 */
package com.pellebex.redpacketrain.module.setting.password.payment.presenter;

import android.content.Context;

import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.utils.Md5Util;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.setting.password.payment.view.OriginalPasswordView;

public class OriginalPasswordPresenter extends BasePresenter<OriginalPasswordView> {
    public OriginalPasswordPresenter(OriginalPasswordView view, Context context) {
        super(view, context);
    }

    /**
     * 验证输入的原密码
     */
    public void verifyOriginalPassword(){
        ToastUtil.showLoading();
        // Only the MD5 digest of the entered text leaves this method, never the raw input. request
        // and apiService come from BasePresenter.
        request(apiService.verifyOriginal(Md5Util.md5(view.getOriginalPassword())),
                new PageApiObserver<String>(context) {
                    @Override
                    protected void onFailure(int errorCode, String message) {
                        // The failure path does not cancel the loading toast itself; only the
                        // success branch below calls cancelToast.
                        super.onFailure(errorCode, message);
                        view.onVerifyFailed();
                    }

                    @Override
                    protected void handleData(String data) {
                        ToastUtil.cancelToast();
                        view.onVerifySuccess();
                    }
                });
    }
}
