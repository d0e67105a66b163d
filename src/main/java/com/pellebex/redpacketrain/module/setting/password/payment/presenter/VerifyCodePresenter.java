/*
 * Resets the payment password using an SMS code, through two calls made in order.
 * requestVerifyCode asks the server to send a code for the current user's account name.
 * submitVerifyCode later sends the entered code together with the new password. Both calls show a
 * loading toast first and report results through VerifyCodeView.
 */
package com.pellebex.redpacketrain.module.setting.password.payment.presenter;

import com.pellebex.redpacketrain.bean.VerifyCode;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.setting.password.payment.view.VerifyCodeView;

public class VerifyCodePresenter extends BasePresenter<VerifyCodeView> {
    public VerifyCodePresenter(VerifyCodeView view) {
        super(view);
    }

    /**
     * 请求发送验证码
     */
    public void requestVerifyCode(){
        ToastUtil.showLoading();
        // Reads AppContext.currentUser, so a user must be signed in before this is called. The
        // literal 3 is passed to getVerifyCode as-is.
        request(apiService.getVerifyCode(AppContext.currentUser.getUserName(), 3),
                new PageApiObserver() {
                    @Override
                    protected void handleData(Object data) {
                        showVerifyCode((VerifyCode) data);
                    }

                    @Override
                    protected void onFailureMessage(String message) {
                        super.onFailureMessage(message);
                        // On failure the view receives null, so every showVerifyCode
                        // implementation must accept a null code.
                        view.showVerifyCode(null);
                    }

                    protected void showVerifyCode(VerifyCode data) {
                        ToastUtil.showToast("验证码已发送到您的手机上，请注意查看");
                        view.showVerifyCode(data);
                    }
                });
    }

    /**
     * 提交验证码与新的支付密码
     */
    public void submitVerifyCode(){
        ToastUtil.showLoading();
        // Only success is overridden here. Failures go entirely to PageApiObserver's default
        // handling, and the view gets no callback for them.
        request(apiService.submitVerifyCode(view.getVerifyCode(), view.getNewPassword()),
                new PageApiObserver<String>() {
            @Override
            protected void handleData(String data) {
                ToastUtil.cancelToast();
                view.onPasswordChanged();
            }
        });
    }
}
