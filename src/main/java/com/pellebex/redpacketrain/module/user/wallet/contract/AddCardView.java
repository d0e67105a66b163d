/*
 * Contract that a bank-card screen implements for its presenter. The getters hand over the form
 * values, and the void methods are callbacks for the verification code, a passed verification, an
 * added card and the agreement text.
 */
package com.pellebex.redpacketrain.module.user.wallet.contract;

import android.view.View;

import com.pellebex.redpacketrain.bean.VerifyCode;
import com.pellebex.redpacketrain.framework.base.BaseView;

/**
 * 添加银行卡
 */
public interface AddCardView extends BaseView, View.OnClickListener {

    String getHolderName();

    String getCardNo();

    int getBankId();

    String getIdNo();

    String getPhone();

    String getVerifyCode();

    String getToken();

    void showVerifyCode(VerifyCode verifyCode);

    void onVerifyPassed();

    void onCardAdded();

    void showAgreement(String msg);
}
