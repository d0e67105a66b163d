/*
 * View contract for the SMS-code password reset. VerifyCodePresenter reads the entered code and
 * the new password from it. It reports back the sent code, which is null when sending failed, and
 * signals when the password change completes.
 */
package com.pellebex.redpacketrain.module.setting.password.payment.view;

import com.pellebex.redpacketrain.bean.VerifyCode;
import com.pellebex.redpacketrain.framework.base.BaseView;
import com.pellebex.redpacketrain.module.setting.password.callback.PasswordViewCallback;

public interface VerifyCodeView extends BaseView, PasswordViewCallback {
    /**
     * 显示验证码
     * @param code 验证码对象
     */
    void showVerifyCode(VerifyCode code);

    /**
     * 输入的验证码
     */
    String getVerifyCode();

    /**
     * 输入的新密码
     */
    String getNewPassword();

    /**
     * 支付密码修改成功回调
     */
    void onPasswordChanged();
}
