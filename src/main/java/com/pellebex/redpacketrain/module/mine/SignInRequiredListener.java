/*
 * Dialog button handler used by MineFragment.ensureSignedIn when a signed-out user taps a
 * protected entry. Like the avatar tap, it closes the dialog and opens AccountActivity with flag
 * 0.
 */
package com.pellebex.redpacketrain.module.mine;

import android.content.DialogInterface;

import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.module.user.account.view.AccountActivity;

final class SignInRequiredListener implements DialogInterface.OnClickListener {
    private static final SignInRequiredListener instance = new SignInRequiredListener();

    private SignInRequiredListener() {}

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityStack.startActivityWithFlags(AccountActivity.class, 0);
    }
}
