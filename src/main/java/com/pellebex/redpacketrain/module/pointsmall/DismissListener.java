package com.pellebex.redpacketrain.module.pointsmall;

import android.widget.PopupWindow;

/**
 * Holds the CopyPointsMallActivity$3 instance given at creation and hands it on each time the
 * popup is dismissed.
 */
final class DismissListener implements PopupWindow.OnDismissListener {
  private final CopyPointsMallActivity$3 activity;

  private DismissListener(CopyPointsMallActivity$3 activity) {
    this.activity = activity;
  }

  public static PopupWindow.OnDismissListener create(CopyPointsMallActivity$3 activity) {
    return new DismissListener(activity);
  }

  @Override
  public void onDismiss() {
    CopyPointsMallActivity$3.access$2700(activity);
  }
}
