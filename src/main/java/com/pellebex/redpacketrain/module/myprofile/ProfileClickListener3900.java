package com.pellebex.redpacketrain.module.myprofile;

import android.view.View;

/**
 * Passes every click to MyProfileActivity.access$3900 with the clicked view; instances come only
 * from create.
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
        MyProfileActivity.access$3900(this.activity, view);
    }
}
