/*
 * Dismiss listener for the item fragment's filter popup. It calls onPopupDismissed, which sets the
 * background alpha back to 1 after showChoosePopup dimmed it to 0.5.
 */
package com.pellebex.redpacketrain.module.activities.view;

import android.widget.PopupWindow;

final class RedEnvelopesRainItemDismissListener implements PopupWindow.OnDismissListener {
  private final RedEnvelopesRainItemFragment fragment;

  private RedEnvelopesRainItemDismissListener(RedEnvelopesRainItemFragment fragment) {
    this.fragment = fragment;
  }

  public static PopupWindow.OnDismissListener create(RedEnvelopesRainItemFragment fragment) {
    return new RedEnvelopesRainItemDismissListener(fragment);
  }

  @Override
  public void onDismiss() {
    RedEnvelopesRainItemFragment.onPopupDismissed(fragment);
  }
}
