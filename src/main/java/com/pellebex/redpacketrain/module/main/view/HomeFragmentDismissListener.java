package com.pellebex.redpacketrain.module.main.view;

import android.widget.PopupWindow;

/**
 * Runs HomeFragment.access$4800 on the fragment when the popup closes.
 */
final class HomeFragmentDismissListener implements PopupWindow.OnDismissListener {
  private final HomeFragment fragment;

  private HomeFragmentDismissListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static PopupWindow.OnDismissListener create(HomeFragment fragment) {
    return new HomeFragmentDismissListener(fragment);
  }

  @Override
  public void onDismiss() {
    // Called for every dismissal, whatever closed the popup.
    HomeFragment.access$4800(fragment);
  }
}
