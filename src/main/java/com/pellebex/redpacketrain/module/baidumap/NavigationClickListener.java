/*
 * A click does nothing else. menuWindow is read from the activity on each click rather than
 * captured at creation, so it must be set before any click arrives.
 */
package com.pellebex.redpacketrain.module.baidumap;

import android.view.View;

/**
 * Holds the activity strongly; every click dismisses its menu window.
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
