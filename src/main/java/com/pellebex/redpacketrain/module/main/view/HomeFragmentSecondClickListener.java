package com.pellebex.redpacketrain.module.main.view;

import android.view.View;

/**
 * Routes clicks to HomeFragment.access$4400 with the fragment it was created for.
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
    HomeFragment.access$4400(fragment, view);
  }
}
