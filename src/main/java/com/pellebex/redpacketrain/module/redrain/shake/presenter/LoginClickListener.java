/*
 * Handles the positive button of the login prompt built in ShakeLotteryCallback.onNotLogin: it
 * closes the dialog and then opens AccountActivity through the presenter's context.
 */
package com.pellebex.redpacketrain.module.redrain.shake.presenter;

import android.content.DialogInterface;
import android.content.Intent;

import com.pellebex.redpacketrain.module.user.account.view.AccountActivity;

final class LoginClickListener implements DialogInterface.OnClickListener {
    private final ShakeLotteryCallback callback;

    private LoginClickListener (ShakeLotteryCallback callback) {
        this.callback = callback;
    }

    public static DialogInterface.OnClickListener create (ShakeLotteryCallback callback) {
        return new LoginClickListener(callback);
    }

    @Override
    public void onClick (DialogInterface dialog, int which) {
        dialog.dismiss();

        // The context is read through the callback's presenter, so that presenter must hold a
        // non-null context when the button is pressed.
        Intent intent = new Intent(callback.presenter.context, AccountActivity.class);
        intent.putExtra("flags", 0);

        callback.presenter.context.startActivity(intent);
    }
}
