package com.pellebex.redpacketrain.module.main.view;

import android.view.View;

/**
 * Retries the shop load from page 1 on the fragment it was created for.
 */
final class HomeFragmentSecondClickListener implements View.OnClickListener {
  private final HomeFragment fragment;

  private HomeFragmentSecondClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(HomeFragment fragment) {
    return new HomeFragmentSecondClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // The clicked view is passed through unchanged.
    fragment.emptyView.setText("\u6b63\u5728\u52a0\u8f7d\u4e2d...");
    fragment.resetPaging();
    fragment.requestLocation();
  }
}
