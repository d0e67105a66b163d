package com.pellebex.redpacketrain.module.myprofile;

import android.view.View;

/**
 * Dismisses MyProfileActivity's sex popup on every click; instances come only from create.
 */
final class ProfileClickListener3500 implements View.OnClickListener {
    private final MyProfileActivity activity;

    private ProfileClickListener3500(MyProfileActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MyProfileActivity activity) {
        return new ProfileClickListener3500(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.sexPopup.dismiss();
    }
}
