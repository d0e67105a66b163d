/*
 * Observer for the cloud sign-in request that turns each outcome into a CaptureView call. Data
 * goes to showResult with code 1, a failure passes the server's code and message to showResult,
 * and a not-logged-in reply shows a login prompt. Every path except onSuccess first cancels the
 * loading toast shown by signIn.
 */
package com.pellebex.redpacketrain.module.redrain.capture.presenter;

import android.content.Context;

import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.utils.DialogUtils;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;

class SigninCallback extends PageApiObserver<String> {
    final String cloudNo;
    final CapturePresenter presenter;

    SigninCallback(CapturePresenter presenter, Context context, String cloudNo) {
        super(context);
        this.presenter = presenter;
        this.cloudNo = cloudNo;
    }

    @Override
    protected void onSuccess(String data) {
        super.onSuccess(data);
        presenter.view.restartScan();
    }

    @Override
    protected void onFailure(int errcode, String errmsg) {
        ToastUtil.cancelToast();
        presenter.view.showResult(errcode, errmsg, cloudNo);
    }

    @Override
    protected void onNotLogin() {

        ToastUtil.cancelToast();
        if (!(presenter.activityContext == null)) {
            // A null currentUser means the user never signed in; otherwise the session counts as
            // expired and the prompt asks to log in again.
            String msg = AppContext.currentUser == null ? "您还未登录，是否现在登录？" : "登录已失效，是否现在重新登录？";
            String title = AppContext.currentUser == null ? "" : "";
            DialogUtils.showDialogWithDismiss(context, "", msg, title
                    , LoginRedirectListener.create(this)
                    , RestartOnDismissListener.create(this));
        }
    }

    @Override
    protected void handleData(String data) {
        ToastUtil.cancelToast();
        presenter.view.showResult(1, null, cloudNo);
    }
}
