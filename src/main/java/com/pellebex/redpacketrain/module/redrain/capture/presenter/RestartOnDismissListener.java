/*
 * Resumes scanning whenever SigninCallback's login prompt is dismissed, by calling restartScan on
 * the presenter's view. Instances come only from create.
 */
package com.pellebex.redpacketrain.module.redrain.capture.presenter;

import android.content.DialogInterface;

final class RestartOnDismissListener implements DialogInterface.OnDismissListener {
    private final SigninCallback owner;

    private RestartOnDismissListener(SigninCallback owner) {
        this.owner = owner;
    }

    public static DialogInterface.OnDismissListener create(SigninCallback callback) {
        return new RestartOnDismissListener(callback);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        owner.presenter.view.restartScan();
    }
}
