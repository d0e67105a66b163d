package com.pellebex.redpacketrain.module.main.view;

import android.widget.PopupWindow;

/**
 * Dismiss handler for a second popup, forwarding to MerchantActivity$3.access$2700.
 */
final class MerchantSecondPopupDismissListener implements PopupWindow.OnDismissListener {
  private final MerchantActivity$3 task;

  private MerchantSecondPopupDismissListener(MerchantActivity$3 task) {
    this.task = task;
  }

  public static PopupWindow.OnDismissListener create(MerchantActivity$3 task) {
    return new MerchantSecondPopupDismissListener(task);
  }

  @Override
  public void onDismiss() {
    // Called on every dismissal, whatever closed the popup.
    MerchantActivity$3.access$2700(task);
  }
}
