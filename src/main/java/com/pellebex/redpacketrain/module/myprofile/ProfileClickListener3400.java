package com.pellebex.redpacketrain.module.myprofile;

import android.view.View;

/**
 * Passes every click to MyProfileActivity.access$3400 with the clicked view; instances come only
 * from create.
 */
final class ProfileClickListener3400 implements View.OnClickListener {
    private final MyProfileActivity activity;

    private ProfileClickListener3400(MyProfileActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MyProfileActivity activity) {
        return new ProfileClickListener3400(activity);
    }

    @Override
    public void onClick(View view) {
        MyProfileActivity.access$3400(this.activity, view);
    }
}
