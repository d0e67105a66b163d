/*
 * RxJava error callback bound to one ExchangeRecordActivity. Each error it receives is cast to
 * Throwable and passed to that activity's onLoadFailed.
 */
package com.pellebex.redpacketrain.module.pointsmall;

import io.reactivex.functions.Consumer;

final class ExchangeRecordErrorConsumer implements Consumer {
  private final ExchangeRecordActivity activity;

  private ExchangeRecordErrorConsumer(ExchangeRecordActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(ExchangeRecordActivity activity) {
    return new ExchangeRecordErrorConsumer(activity);
  }

  @Override
  public void accept(Object error) {
    activity.onLoadFailed((Throwable) error);
  }
}
