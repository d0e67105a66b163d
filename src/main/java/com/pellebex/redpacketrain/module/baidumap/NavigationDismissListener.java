package com.pellebex.redpacketrain.module.baidumap;

import android.widget.PopupWindow;

/**
 * Runs on every popup dismissal, by any route, and restores the held activity's full opacity.
 */
final class NavigationDismissListener implements PopupWindow.OnDismissListener {
  private final NavigationActivity activity;

  private NavigationDismissListener(NavigationActivity activity) {
    this.activity = activity;
  }

  public static PopupWindow.OnDismissListener create(NavigationActivity activity) {
    return new NavigationDismissListener(activity);
  }

  @Override
  public void onDismiss() {
    activity.setBackgroundAlpha(1.0f);
  }
}
