/*
 * RxJava error callback bound to one MyPointsActivity. Every error it receives is cast to
 * Throwable and forwarded to that activity's showError.
 */
package com.pellebex.redpacketrain.module.pointsmall;

import io.reactivex.functions.Consumer;

final class MyPointsErrorConsumer implements Consumer {
  private final MyPointsActivity activity;

  private MyPointsErrorConsumer(MyPointsActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(MyPointsActivity activity) {
    return new MyPointsErrorConsumer(activity);
  }

  @Override
  public void accept(Object error) {
    activity.showError((Throwable) error);
  }
}
