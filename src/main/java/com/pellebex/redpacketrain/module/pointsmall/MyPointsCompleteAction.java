/*
 * RxJava completion callback bound to the MyPointsActivity passed to create. On completion it
 * calls that activity's emptyHook and does nothing else.
 */
package com.pellebex.redpacketrain.module.pointsmall;

import io.reactivex.functions.Action;

final class MyPointsCompleteAction implements Action {
  private final MyPointsActivity activity;

  private MyPointsCompleteAction(MyPointsActivity activity) {
    this.activity = activity;
  }

  public static Action create(MyPointsActivity activity) {
    return new MyPointsCompleteAction(activity);
  }

  @Override
  public void run() {
    activity.emptyHook();
  }
}
