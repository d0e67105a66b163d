/*
 * Drives the add-card flow against the api for an AddCardView. Each method reads its inputs from
 * the view's getters and passes an api call and a PageApiObserver to the inherited request.
 * Results come back through view callbacks. The expected order is requestCardVerify, which sends a
 * code and returns a token, then submitVerifyCode with that code and token, then addCard once the
 * view reports that the code passed. requestVerifyCode resends a code, and loadCardAgreement
 * fetches the agreement text on its own.
 */
package com.pellebex.redpacketrain.module.user.wallet.presenter;

import android.content.Context;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.VerifyCode;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.user.wallet.contract.AddCardView;

public class AddCardPresenter extends BasePresenter<AddCardView> {
    public AddCardPresenter(AddCardView view, Context context) {
        super(view, context);
    }

    public void requestVerifyCode() {
        ToastUtil.showLoading();
        // Resends to the number from view.getPhone(). On success the returned VerifyCode goes to
        // the view. On an api error, showVerifyCode(null) lets the view re-enable its resend
        // button.
        request(apiService.getVerifyCode(view.getPhone(), 3), new PageApiObserver<VerifyCode>() {
            @Override
            protected void handleData(VerifyCode data) {
                onCodeSent(data);
            }

            @Override
            public void showErrorToast(String msg) {
                super.showErrorToast(msg);
                view.showVerifyCode(null);
            }

            protected void onCodeSent(VerifyCode data) {
                ToastUtil.showToast("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\u5230\u60a8\u7684\u624b\u673a\u4e0a\uff0c\u8bf7\u6ce8\u610f\u67e5\u770b");
                view.showVerifyCode(data);
            }
        });
    }

    public void requestCardVerify() {
        ToastUtil.showLoading();
        // Success is handled like a code send, because the response carries the token that the
        // later submit needs. There is no error override, so a failure reaches the view only
        // through the inherited handling.
        request(apiService.cardVerify(view.getCardNo(), view.getBankId(), view.getIdNo(), view.getPhone(), view.getHolderName(),
                1), new PageApiObserver<VerifyCode>() {
            @Override
            protected void handleData(VerifyCode data) {
                onCodeSent(data);
            }

            protected void onCodeSent(VerifyCode data) {
                ToastUtil.showToast("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\u5230\u60a8\u7684\u624b\u673a\u4e0a\uff0c\u8bf7\u6ce8\u610f\u67e5\u770b");
                view.showVerifyCode(data);
            }
        });
    }


    public void submitVerifyCode() {
        // No loading indicator is shown, and only success is reported back to the view.
        request(apiService.submitVerifyCode(view.getVerifyCode(), view.getToken()), new PageApiObserver<String>() {

            @Override
            protected void handleData(String data) {
                view.onVerifyPassed();
            }
        });
    }

    public void addCard() {
        ToastUtil.showLoading();
        request(apiService.addCard(view.getCardNo(), view.getBankId(), view.getIdNo(), view.getPhone(), view.getHolderName(),
                1), new PageApiObserver<String>(context) {

            @Override
            protected void handleData(String data) {
                ToastUtil.showIconToast(R.mipmap.succeed_icon, "");
                view.onCardAdded();
            }
        });
    }

    public void loadCardAgreement() {
        request(apiService.getCardAgreement(), new PageApiObserver<String>(context) {
            @Override
            protected void handleData(String data) {
                view.showAgreement(data);
            }
        });
    }

}
