/*
 * RxJava success callback bound to one MyPointsActivity. Each emitted item is cast to Wrapper and
 * handed to handlePointsResult, so the upstream must emit Wrapper objects or the cast fails.
 */
package com.pellebex.redpacketrain.module.pointsmall;

import com.pellebex.redpacketrain.framework.api.Wrapper;

import io.reactivex.functions.Consumer;

final class MyPointsSuccessConsumer implements Consumer {
  private final MyPointsActivity activity;

  private MyPointsSuccessConsumer(MyPointsActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(MyPointsActivity activity) {
    return new MyPointsSuccessConsumer(activity);
  }

  @Override
  public void accept(Object result) {
    activity.handlePointsResult((Wrapper) result);
  }
}
