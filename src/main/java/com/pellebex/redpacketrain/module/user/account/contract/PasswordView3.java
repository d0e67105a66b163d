package com.pellebex.redpacketrain.module.user.account.contract;

import android.text.TextWatcher;
import android.view.View;

import com.pellebex.redpacketrain.bean.VerifyCode;
import com.pellebex.redpacketrain.framework.base.BaseView;

public interface PasswordView3 extends BaseView, View.OnClickListener, TextWatcher {

    String getPhone();

    String getVerifyCode();

    String getToken();

    String getOldPassword();

    String getNewPassword();

    String getInvitationCode();

    /**
     * 1 for signup, 2 for the other steps; sent as the verify-code type.
     */
    int getStepCount();

    /**
     * Called with the code's token, or null when the request failed.
     */
    void onVerifyCodeReceived(VerifyCode data);

    void verifyInviteCode();

    void onSubmitSuccess();
}
