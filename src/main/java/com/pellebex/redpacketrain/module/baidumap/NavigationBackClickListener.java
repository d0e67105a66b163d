/*
 * Each click calls NavigationActivity.navigateByBaidu. The view gets nothing from the listener
 * apart from that call, and the activity stays referenced for as long as the listener is attached.
 */
package com.pellebex.redpacketrain.module.baidumap;

import android.view.View;

/**
 * Kept apart from NavigationClickListener, so the back control reaches
 * NavigationActivity.navigateByBaidu.
 */
final class NavigationBackClickListener implements View.OnClickListener {
  private final NavigationActivity activity;

  private NavigationBackClickListener(NavigationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NavigationActivity activity) {
    return new NavigationBackClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.navigateByBaidu();
  }
}
