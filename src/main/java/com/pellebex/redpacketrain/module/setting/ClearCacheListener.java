/*
 * Confirm-button handler for the clear-cache dialog on the settings screen. It deletes the app
 * cache through CacheUtils, then writes into the SettingsActivity it was created for, reading that
 * activity's package-visible context and mCacheSize fields directly.
 */
package com.pellebex.redpacketrain.module.setting;

import android.content.DialogInterface;

import com.pellebex.redpacketrain.framework.utils.CacheUtils;

final class ClearCacheListener implements DialogInterface.OnClickListener {
    private final SettingsActivity activity;

    private ClearCacheListener(final SettingsActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(final SettingsActivity activity) {
        return new ClearCacheListener(activity);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        CacheUtils.clearCache(activity.context);
        // The size label is blanked rather than recomputed, so it stays empty until onCreate runs
        // again.
        activity.mCacheSize.setText("");
    }
}
