package com.pellebex.redpacketrain.module.baidumap;

import android.view.View;

/**
 * Forwards clicks to NavigationActivity.navigateByAmap. The activity stays referenced for as long as
 * the view keeps this listener.
 */
final class NavigationLocateClickListener implements View.OnClickListener {
  private final NavigationActivity activity;

  private NavigationLocateClickListener(NavigationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NavigationActivity activity) {
    return new NavigationLocateClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.navigateByAmap();
  }
}
