/*
 * Turns the server reply to a shake-to-lottery request into ShakeView calls. A successful reply is
 * cast to Lottery and shown as result 1, and failure codes -2 and 2 are shown as results too.
 * Other failures and failure messages reset the shake so it can be retried. A not-logged-in reply
 * opens a login prompt whose listeners reach the view and context through the shared presenter
 * field.
 */
package com.pellebex.redpacketrain.module.redrain.shake.presenter;

import android.content.Context;

import com.pellebex.redpacketrain.bean.Lottery;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.utils.AppLog;
import com.pellebex.redpacketrain.framework.utils.DialogUtils;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.redrain.shake.contract.ShakeView;

/**
 * Callback for Shake to lottery
 */
class ShakeLotteryCallback extends PageApiObserver {

    /**
     * Shared with LoginClickListener and LoginDismissListener, which read its view and context.
     */
    final ShakePresenter presenter;

    ShakeLotteryCallback(ShakePresenter presenter, Context activityContext) {
        super(activityContext);
        this.presenter = presenter;
    }

    @Override
    protected void handleData(Object response) {
        Lottery lottery = (Lottery) response;
        onLotteryWon(lottery);
    }

    @Override
    protected void onFailureMessage(String error) {
        super.onFailureMessage(error);
        AppLog.logInfo("The result for shake to lottery ==> " + error);
        ((ShakeView) presenter.view).resetShake();
    }

    @Override
    protected void onFailure(int code, String message) {
        ToastUtil.cancelToast();

        AppLog.logInfo("The result for shake to lottery ==> " + message);
        // Codes -2 and 2 go to showResult with a null lottery instead of the error path; for
        // example code 2 reaches showResult(2, message, null), while code 5 resets the shake and
        // falls to the base failure handling.
        if (-2 == code || 2 == code) {
            ((ShakeView) presenter.view).showResult(code, message, null);
        } else {
            ((ShakeView) presenter.view).resetShake();
            super.onFailure(code, message);
        }
    }

    @Override
    protected void onNotLogin() {
        ToastUtil.cancelToast();

        if (presenter.context != null) {
            // Both texts depend on AppContext.currentUser: null asks the user to log in, otherwise
            // the login is treated as expired and the prompt offers to log in again.
            String message = AppContext.currentUser == null ? "您还未登录，是否现在登录？" : "登录已失效，是否现在重新登录？";
            String positiveText = AppContext.currentUser == null ? "登录" : "重新登录";
            DialogUtils.showDialogWithDismiss(this.context, "登录提示", message, positiveText
                    , LoginClickListener.create(this), LoginDismissListener.create(this));
        }
    }

    protected void onLotteryWon(Lottery lottery) {
        AppLog.logInfo("The result for shake to lottery ==> " + (lottery == null ? null : lottery.toString()));
        ToastUtil.cancelToast();

        ((ShakeView) presenter.view).showResult(1, null, lottery);
    }
}
