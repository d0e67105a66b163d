/*
 * Dismiss listener for a ShoppingsFragment's region popup: when the popup closes it calls
 * resetRegionTab, which restores the first tab's gray text and down arrow.
 */
package com.pellebex.redpacketrain.module.info.shopping.view;

import android.widget.PopupWindow;

final class RegionDismissListener implements PopupWindow.OnDismissListener {
  private final ShoppingsFragment fragment;

  private RegionDismissListener(ShoppingsFragment fragment) {
    this.fragment = fragment;
  }

  public static PopupWindow.OnDismissListener create(ShoppingsFragment fragment) {
    return new RegionDismissListener(fragment);
  }

  @Override public void onDismiss() {
    ShoppingsFragment.resetRegionTab(fragment);
  }
}
