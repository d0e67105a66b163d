/*
 * Builds an explicit intent for PhotoPickerActivity. Each setter writes one extra, and a setter
 * that is never called leaves its extra absent.
 */
package com.pellebex.redpacketrain.framework.ui.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.pellebex.redpacketrain.framework.ui.photopicker.PhotoPickerActivity;
import com.pellebex.redpacketrain.framework.ui.photopicker.SelectMode;

/**
 * Starts PhotoPickerActivity with its options as extras. The chosen paths come back under
 * "select_result".
 */
public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    public void setSelectMode(SelectMode mode) {
        // The enum is sent as an int: MULTI as 1, and anything else, including null, as 0.
        putExtra("select_count_mode", mode == SelectMode.MULTI ? 1 : 0);
    }

    public void setShowCamera(boolean showCamera) {
        putExtra("show_camera", showCamera);
    }

    public void setMaxSelectCount(int maxSelectCount) {
        putExtra("max_select_count", maxSelectCount);
    }
}
