/*
 * Dismiss listener for the region popup: however the popup closes, it resets tab 1 to gray text
 * and a down arrow through HotelsFragment.resetRegionTab.
 */
package com.pellebex.redpacketrain.module.info.hotel.view;

import android.widget.PopupWindow;

final class Tab1DismissListener implements PopupWindow.OnDismissListener {
  private final HotelsFragment fragment;

  private Tab1DismissListener(HotelsFragment fragment) {
    this.fragment = fragment;
  }

  public static PopupWindow.OnDismissListener create(HotelsFragment fragment) {
    return new Tab1DismissListener(fragment);
  }

  @Override public void onDismiss() {
    HotelsFragment.resetRegionTab(fragment);
  }
}
