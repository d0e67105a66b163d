/*
 * Dismiss listener for the category popup: on close it calls ShoppingsFragment.resetTypeTab to
 * return the second tab to gray text with a down arrow.
 */
package com.pellebex.redpacketrain.module.info.shopping.view;

import android.widget.PopupWindow;

final class TypeDismissListener implements PopupWindow.OnDismissListener {
  private final ShoppingsFragment fragment;

  private TypeDismissListener(ShoppingsFragment fragment) {
    this.fragment = fragment;
  }

  public static PopupWindow.OnDismissListener create(ShoppingsFragment fragment) {
    return new TypeDismissListener(fragment);
  }

  @Override public void onDismiss() {
    ShoppingsFragment.resetTypeTab(fragment);
  }
}
