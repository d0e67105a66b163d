package com.pellebex.redpacketrain.module.myprofile;

import android.view.View;

/**
 * Sends every click to MyProfileActivity.updateSex("0"); the private constructor leaves create
 * as the only entry.
 */
final class ProfileClickListener3300 implements View.OnClickListener {
    private final MyProfileActivity activity;

    private ProfileClickListener3300(MyProfileActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MyProfileActivity activity) {
        return new ProfileClickListener3300(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.updateSex("0");
    }
}
