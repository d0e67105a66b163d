/*
 * Each onActivity or onResume restarts the countdown to the activity's finish, and onPause and
 * shutdown cancel it. All posting and cancelling go through a main-looper handler, so finish runs
 * on the main thread.
 */
package com.pellebex.redpacketrain.framework.scan.capture;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scan screen after five minutes without a scan while it is in the foreground.
 */
public class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishRunnable;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        // The runnable is stored once because removeCallbacks matches by reference; a fresh method
        // reference on each call would never cancel the earlier post.
        finishRunnable = activity::finish;
    }

    public void onActivity() {
        // Removing first keeps only one finish pending, so each call restarts the full 300,000 ms
        // wait.
        handler.removeCallbacks(finishRunnable);
        handler.postDelayed(finishRunnable, INACTIVITY_DELAY_MS);
    }

    public void onPause() {
        handler.removeCallbacks(finishRunnable);
    }

    public void onResume() {
        onActivity();
    }

    public void shutdown() {
        handler.removeCallbacks(finishRunnable);
    }
}
