package com.pellebex.redpacketrain.module.redrain.capture.view;

import android.content.DialogInterface;

/**
 * Holds one CaptureActivity and passes that activity and the dismissed dialog to
 * CaptureActivity.access$3400.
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
    activity.finish();
  }
}
