/*
 * Resets the shake view when the login prompt from ShakeLotteryCallback.onNotLogin closes, so the
 * user can shake again after leaving the dialog.
 */
package com.pellebex.redpacketrain.module.redrain.shake.presenter;

import android.content.DialogInterface;

import com.pellebex.redpacketrain.module.redrain.shake.contract.ShakeView;

final class LoginDismissListener implements DialogInterface.OnDismissListener {
    private final ShakeLotteryCallback callback;

    private LoginDismissListener (ShakeLotteryCallback callback) {
        this.callback = callback;
    }

    /**
     * Used as the dismiss argument of the login dialog; it keeps the callback so the view is
     * reached through callback.presenter.
     */
    public static DialogInterface.OnDismissListener create (ShakeLotteryCallback callback) {
        return new LoginDismissListener(callback);
    }

    @Override
    public void onDismiss (DialogInterface dialog) {
        ((ShakeView) callback.presenter.view).resetShake();
    }
}
