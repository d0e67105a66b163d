package com.pellebex.redpacketrain.module.main.view;

import android.widget.PopupWindow;

/**
 * Popup dismiss handler forwarding to MerchantActivity$2.access$2700.
 */
final class MerchantPopupDismissListener implements PopupWindow.OnDismissListener {
  private final MerchantActivity$2 task;

  private MerchantPopupDismissListener(MerchantActivity$2 task) {
    this.task = task;
  }

  public static PopupWindow.OnDismissListener create(MerchantActivity$2 task) {
    return new MerchantPopupDismissListener(task);
  }

  @Override
  public void onDismiss() {
    // Called on every dismissal of the popup it is set on.
    MerchantActivity$2.access$2700(task);
  }
}
