/*
 * Holds one MyProfileActivity from create onward and, on each click, ignores the clicked view and
 * passes the fixed string "1" to updateSex, where ProfileClickListener3300 passes "0".
 */
package com.pellebex.redpacketrain.module.myprofile;

import android.view.View;

/**
 * Sends every click to MyProfileActivity.updateSex("1"); instances come only from create.
 */
final class ProfileClickListener3400 implements View.OnClickListener {
    /**
     * The listener holds a strong reference, so the activity stays reachable while any view keeps
     * this listener.
     */
    private final MyProfileActivity activity;

    private ProfileClickListener3400(MyProfileActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MyProfileActivity activity) {
        return new ProfileClickListener3400(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.updateSex("1");
    }
}
