package com.pellebex.redpacketrain.module.main.view;

import android.view.View;

/**
 * Closes the advert popup of the fragment it was created for.
 */
final class HomeFragmentThirdClickListener implements View.OnClickListener {
  private final HomeFragment fragment;

  private HomeFragmentThirdClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(HomeFragment fragment) {
    return new HomeFragmentThirdClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // The clicked view is passed through unchanged.
    fragment.adPopup.dismiss();
  }
}
