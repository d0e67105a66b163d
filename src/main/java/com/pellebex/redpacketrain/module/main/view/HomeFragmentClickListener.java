package com.pellebex.redpacketrain.module.main.view;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.view.View;

/**
 * Asks for the location permission on behalf of the fragment it was created for.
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
    ActivityCompat.requestPermissions(fragment.activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
  }
}
