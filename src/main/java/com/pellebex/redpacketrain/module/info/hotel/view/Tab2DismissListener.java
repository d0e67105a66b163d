/*
 * Dismiss listener for the star popup: however the popup closes, it resets tab 2 to gray text and
 * a down arrow through HotelsFragment.resetStarTab.
 */
package com.pellebex.redpacketrain.module.info.hotel.view;

import android.widget.PopupWindow;

final class Tab2DismissListener implements PopupWindow.OnDismissListener {
  private final HotelsFragment fragment;

  private Tab2DismissListener(HotelsFragment fragment) {
    this.fragment = fragment;
  }

  public static PopupWindow.OnDismissListener create(HotelsFragment fragment) {
    return new Tab2DismissListener(fragment);
  }

  @Override public void onDismiss() {
    HotelsFragment.resetStarTab(fragment);
  }
}
