/*
 * A dialog dismiss listener that finishes its CaptureActivity. It keeps a strong reference to that
 * activity for as long as the dialog holds the listener.
 */
package com.pellebex.redpacketrain.module.redrain.capture.view;

import android.content.DialogInterface;

/**
 * Holds one CaptureActivity and finishes it when the dialog is dismissed.
 */
final class CaptureDismissListener
    implements DialogInterface.OnDismissListener {
  private final CaptureActivity activity;

  private CaptureDismissListener(CaptureActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnDismissListener create(CaptureActivity activity) {
    return new CaptureDismissListener(activity);
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    // Every dismissal finishes the activity, whether it came from a button, a back press or code.
    activity.finish();
  }
}
