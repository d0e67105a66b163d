package com.pellebex.redpacketrain.module.redrain.capture.view;

import android.content.DialogInterface;

/**
 * Works like CaptureDismissListener but restarts the scan. It keeps the activity reachable for as
 * long as the dialog holds this listener.
 */
final class CaptureDialogDismissListener
    implements DialogInterface.OnDismissListener {
  private final CaptureActivity activity;

  private CaptureDialogDismissListener(CaptureActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnDismissListener create(CaptureActivity activity) {
    return new CaptureDialogDismissListener(activity);
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    activity.restartScan();
  }
}
