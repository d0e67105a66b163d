/*
 * Prepares an ACTION_IMAGE_CAPTURE intent that asks the camera app to write into a new file under
 * the app's external pictures directory, and keeps that file's path. saveState and restoreState
 * carry the path through a Bundle, so the caller can still find the photo after its activity was
 * recreated while the camera was open. clearImagePath drops the path once the caller has handled
 * it.
 */
package com.pellebex.redpacketrain.framework.ui.photopicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Builds the camera capture intent and remembers the file the photo is written to, also across
 * activity recreation.
 */
public class CameraHelper {

    private static final String KEY_IMAGE_PATH = "camera_image_path";

    private final Context context;
    private String imagePath;

    public CameraHelper(Context context) {
        this.context = context;
    }

    /**
     * @throws IOException when no camera app is installed or the target file cannot be created
     */
    public Intent takePictureIntent() throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // This is checked before the file is created, so no file is made when no app can take the
        // intent.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            throw new IOException("No camera app");
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // File.createTempFile adds generated characters after this prefix, so two shots in the
        // same second still get different files.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        File file = File.createTempFile(name, ".jpg", dir);
        imagePath = file.getAbsolutePath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        return intent;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void clearImagePath() {
        imagePath = null;
    }

    public void saveState(Bundle outState) {
        outState.putString(KEY_IMAGE_PATH, imagePath);
    }

    public void restoreState(Bundle savedInstanceState) {
        imagePath = savedInstanceState.getString(KEY_IMAGE_PATH);
    }
}
