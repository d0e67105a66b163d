/*
 * Handles the confirm button of SigninCallback's login prompt. It closes the dialog and opens
 * AccountActivity with a flags extra of 0, using the owning presenter's activity context.
 * Instances come only from create, because the constructor is private.
 */
package com.pellebex.redpacketrain.module.redrain.capture.presenter;

import android.content.DialogInterface;
import android.content.Intent;

import com.pellebex.redpacketrain.module.user.account.view.AccountActivity;

final class LoginRedirectListener implements DialogInterface.OnClickListener {
    private final SigninCallback owner;

    private LoginRedirectListener(SigninCallback owner) {
        this.owner = owner;
    }

    public static DialogInterface.OnClickListener create(SigninCallback owner) {
        return new LoginRedirectListener(owner);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Intent intent = new Intent(owner.presenter.activityContext, AccountActivity.class);
        intent.putExtra("flags", 0);
        owner.presenter.activityContext.startActivity(intent);
    }
}
