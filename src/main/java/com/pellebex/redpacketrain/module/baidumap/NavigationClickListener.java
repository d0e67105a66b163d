package com.pellebex.redpacketrain.module.baidumap;

import android.view.View;

/**
 * Holds the activity strongly and forwards every click, with the clicked view, to
 * NavigationActivity.access$4100.
 */
final class NavigationClickListener implements View.OnClickListener {
  private final NavigationActivity activity;

  private NavigationClickListener(NavigationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NavigationActivity activity) {
    return new NavigationClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.menuWindow.dismiss();
  }
}
