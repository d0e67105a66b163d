/*
 * Builds an explicit intent for PhotoPreviewActivity. That activity uses the path list without a
 * null check, so setPhotoPaths must be called before starting it.
 */
package com.pellebex.redpacketrain.framework.ui.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.pellebex.redpacketrain.framework.ui.photopicker.PhotoPreviewActivity;

import java.util.ArrayList;

/**
 * Starts PhotoPreviewActivity on the given photo paths.
 */
public class PhotoPreviewIntent extends Intent {

    public PhotoPreviewIntent(Context packageContext) {
        super(packageContext, PhotoPreviewActivity.class);
    }

    public void setPhotoPaths(ArrayList<String> paths) {
        putStringArrayListExtra("extra_photos", paths);
    }
}
