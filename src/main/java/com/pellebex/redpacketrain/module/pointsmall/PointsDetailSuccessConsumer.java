/*
 * RxJava success callback bound to one PointsDetailActivity. Each emitted item is cast to Wrapper
 * and handed to handleDetailResult, so anything other than a Wrapper makes the cast throw.
 */
package com.pellebex.redpacketrain.module.pointsmall;

import com.pellebex.redpacketrain.framework.api.Wrapper;

import io.reactivex.functions.Consumer;

final class PointsDetailSuccessConsumer implements Consumer {
  private final PointsDetailActivity activity;

  private PointsDetailSuccessConsumer(PointsDetailActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(PointsDetailActivity activity) {
    return new PointsDetailSuccessConsumer(activity);
  }

  @Override
  public void accept(Object result) {
    activity.handleDetailResult((Wrapper) result);
  }
}
