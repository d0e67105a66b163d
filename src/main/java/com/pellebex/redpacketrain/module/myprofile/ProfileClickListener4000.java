package com.pellebex.redpacketrain.module.myprofile;

import android.view.View;

/**
 * Dismisses MyProfileActivity's head popup on every click; instances come only from create.
 */
final class ProfileClickListener4000 implements View.OnClickListener {
    private final MyProfileActivity activity;

    private ProfileClickListener4000(MyProfileActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MyProfileActivity activity) {
        return new ProfileClickListener4000(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.headPopup.dismiss();
    }
}
