/*
 * Dismiss listener for the star-rating popup: on close it calls ShoppingsFragment.resetStarTab to
 * return the third tab to gray text with a down arrow.
 */
package com.pellebex.redpacketrain.module.info.shopping.view;

import android.widget.PopupWindow;

final class StarDismissListener implements PopupWindow.OnDismissListener {
  private final ShoppingsFragment fragment;

  private StarDismissListener(ShoppingsFragment fragment) {
    this.fragment = fragment;
  }

  public static PopupWindow.OnDismissListener create(ShoppingsFragment fragment) {
    return new StarDismissListener(fragment);
  }

  @Override public void onDismiss() {
    ShoppingsFragment.resetStarTab(fragment);
  }
}
