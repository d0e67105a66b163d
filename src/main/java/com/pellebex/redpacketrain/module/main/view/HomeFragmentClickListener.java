package com.pellebex.redpacketrain.module.main.view;

import android.view.View;

/**
 * Routes clicks to HomeFragment.access$4300 with the fragment it was created for.
 */
final class HomeFragmentClickListener implements View.OnClickListener {
  private final HomeFragment fragment;

  private HomeFragmentClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(HomeFragment fragment) {
    return new HomeFragmentClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // The clicked view is passed through, so one handler can tell views apart.
    HomeFragment.access$4300(fragment, view);
  }
}
