/*
 * RxJava error callback bound to one PointsDetailActivity. Each received error is cast to
 * Throwable and passed to that activity's showError.
 */
package com.pellebex.redpacketrain.module.pointsmall;

import io.reactivex.functions.Consumer;

final class PointsDetailErrorConsumer implements Consumer {
  private final PointsDetailActivity activity;

  private PointsDetailErrorConsumer(PointsDetailActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(PointsDetailActivity activity) {
    return new PointsDetailErrorConsumer(activity);
  }

  @Override
  public void accept(Object error) {
    activity.showError((Throwable) error);
  }
}
