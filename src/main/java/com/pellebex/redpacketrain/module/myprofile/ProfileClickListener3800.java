/*
 * Turns a click into a call to MyProfileActivity.captureImage, using the activity stored once by
 * create in a final field.
 */
package com.pellebex.redpacketrain.module.myprofile;

import android.view.View;

/**
 * Sends every click to MyProfileActivity.captureImage; instances come only from create.
 */
final class ProfileClickListener3800 implements View.OnClickListener {
    private final MyProfileActivity activity;

    private ProfileClickListener3800(MyProfileActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MyProfileActivity activity) {
        return new ProfileClickListener3800(activity);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is never read, so every view given this listener starts the same
        // capture.
        this.activity.captureImage();
    }
}
