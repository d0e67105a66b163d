/*
 * Confirm-button handler for the sign-out dialog. It closes the dialog, clears the stored user
 * through AppContext, and finishes the SettingsActivity it was created for, in that order.
 */
package com.pellebex.redpacketrain.module.setting;

import android.content.DialogInterface;

import com.pellebex.redpacketrain.framework.AppContext;

final class SignOutListener implements DialogInterface.OnClickListener {
    private final SettingsActivity activity;

    private SignOutListener(final SettingsActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(final SettingsActivity activity) {
        return new SignOutListener(activity);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // 注销操作
        dialog.dismiss();
        AppContext.clearUser();
        activity.finish();
    }
}
