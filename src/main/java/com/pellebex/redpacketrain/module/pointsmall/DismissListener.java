package com.pellebex.redpacketrain.module.pointsmall;

import android.widget.PopupWindow;

/**
 * Holds the CopyPointsMallActivity instance given at creation and hands it on each time the
 * popup is dismissed.
 */
final class DismissListener implements PopupWindow.OnDismissListener {
  private final CopyPointsMallActivity activity;

  private DismissListener(CopyPointsMallActivity activity) {
    this.activity = activity;
  }

  public static PopupWindow.OnDismissListener create(CopyPointsMallActivity activity) {
    return new DismissListener(activity);
  }

  @Override
  public void onDismiss() {
    activity.restoreBanner();
  }
}
