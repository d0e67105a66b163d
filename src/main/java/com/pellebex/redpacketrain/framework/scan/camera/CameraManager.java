/*
 * Keeps one Camera and a previewing flag, and every method that reads or changes them is
 * synchronized on this object. Calls must come in order: openDriver, then startPreview, then
 * requestPreviewFrame, because each later step does nothing without the state the earlier one
 * sets. Each requestPreviewFrame yields at most one frame, so a consumer asks again for the next.
 * closeDriver stops preview and releases the camera, after which openDriver opens it afresh.
 */
package com.pellebex.redpacketrain.framework.scan.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Opens the back camera in portrait, picks the preview size closest to the screen and hands single
 * preview frames to a handler for decoding.
 */
public class CameraManager {

    private final Context context;
    private Camera camera;
    private Point cameraResolution;
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = camera;
        if (theCamera == null) {
            // Camera.open with no argument returns null when the device has no such camera, and
            // that null is turned into an IOException here.
            theCamera = Camera.open();
            if (theCamera == null) {
                throw new IOException("Camera.open() failed");
            }
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);
        // A 90-degree turn shows the landscape sensor image upright on a portrait screen; it
        // rotates only the display, not the bytes of the preview frames.
        theCamera.setDisplayOrientation(90);

        Camera.Parameters parameters = theCamera.getParameters();
        Camera.Size size = findBestPreviewSize(parameters);
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        theCamera.setParameters(parameters);
        // The size is read back after setParameters so that cameraResolution matches what the
        // camera actually uses, including when no size was chosen.
        Camera.Size previewSize = theCamera.getParameters().getPreviewSize();
        cameraResolution = new Point(previewSize.width, previewSize.height);
    }

    /**
     * The camera delivers landscape frames, so the screen is compared with its sides swapped.
     */
    private Camera.Size findBestPreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenLong = Math.max(metrics.widthPixels, metrics.heightPixels);
        int screenShort = Math.min(metrics.widthPixels, metrics.heightPixels);
        Camera.Size best = null;
        long bestDiff = Long.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // Example: on a 1080 by 1920 screen, 1920x1080 scores 0 and 1280x720 scores 640 + 360
            // = 1000. On a tie the first listed size wins, because the test is strictly less-than.
            long diff = Math.abs(size.width - screenLong) + Math.abs(size.height - screenShort);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = size;
            }
        }
        return best;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // The one-shot callback is cleared first so that a pending frame request cannot fire
            // after preview stops.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * The next preview frame is sent to the handler as message what, with the frame bytes as obj
     * and the frame width and height as arg1 and arg2.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback((data, theCamera) -> {
                // cameraResolution is copied into a local when the frame arrives, so it reflects
                // the latest openDriver call; the frame bytes stay in the camera's landscape
                // layout.
                Point resolution = cameraResolution;
                handler.obtainMessage(what, resolution.x, resolution.y, data).sendToTarget();
            });
        }
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }
}
