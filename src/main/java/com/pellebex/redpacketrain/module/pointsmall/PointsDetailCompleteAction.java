/*
 * RxJava completion callback bound to one PointsDetailActivity. When the stream completes it calls
 * that activity's endRefresh.
 */
package com.pellebex.redpacketrain.module.pointsmall;

import io.reactivex.functions.Action;

final class PointsDetailCompleteAction implements Action {
  private final PointsDetailActivity activity;

  private PointsDetailCompleteAction(PointsDetailActivity activity) {
    this.activity = activity;
  }

  public static Action create(PointsDetailActivity activity) {
    return new PointsDetailCompleteAction(activity);
  }

  @Override
  public void run() {
    activity.endRefresh();
  }
}
