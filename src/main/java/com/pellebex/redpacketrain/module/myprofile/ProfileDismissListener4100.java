package com.pellebex.redpacketrain.module.myprofile;

import android.widget.PopupWindow;

/**
 * Calls MyProfileActivity.setBackgroundAlpha(1f) each time the popup it is attached to is
 * dismissed, whatever closed it.
 */
final class ProfileDismissListener4100 implements PopupWindow.OnDismissListener {
    private final MyProfileActivity activity;

    private ProfileDismissListener4100(MyProfileActivity activity) {
        this.activity = activity;
    }

    public static PopupWindow.OnDismissListener create(MyProfileActivity activity) {
        return new ProfileDismissListener4100(activity);
    }

    @Override
    public void onDismiss() {
        this.activity.setBackgroundAlpha(1f);
    }
}
