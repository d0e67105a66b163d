/*
 * Turns a click into a call to MyProfileActivity.pickImageFromGallery; this is the gallery
 * counterpart of the camera call made by ProfileClickListener3800.
 */
package com.pellebex.redpacketrain.module.myprofile;

import android.view.View;

/**
 * Sends every click to MyProfileActivity.pickImageFromGallery; instances come only from create.
 */
final class ProfileClickListener3900 implements View.OnClickListener {
    private final MyProfileActivity activity;

    private ProfileClickListener3900(MyProfileActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MyProfileActivity activity) {
        return new ProfileClickListener3900(activity);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored, and this listener leaves the head popup open: dismissing it
        // is ProfileClickListener4000's job.
        this.activity.pickImageFromGallery();
    }
}
