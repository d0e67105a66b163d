/*
 * Dismiss listener for the brand popup: however the popup closes, it resets tab 3 to gray text and
 * a down arrow through HotelsFragment.resetBrandTab.
 */
package com.pellebex.redpacketrain.module.info.hotel.view;

import android.widget.PopupWindow;

final class Tab3DismissListener implements PopupWindow.OnDismissListener {
  private final HotelsFragment fragment;

  private Tab3DismissListener(HotelsFragment fragment) {
    this.fragment = fragment;
  }

  public static PopupWindow.OnDismissListener create(HotelsFragment fragment) {
    return new Tab3DismissListener(fragment);
  }

  @Override public void onDismiss() {
    HotelsFragment.resetBrandTab(fragment);
  }
}
