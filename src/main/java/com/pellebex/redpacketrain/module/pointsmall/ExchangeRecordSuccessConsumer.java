/*
 * RxJava success callback bound to one ExchangeRecordActivity. Each emitted item is cast to
 * Wrapper and handed to handleResult, so the upstream must emit Wrapper instances or the cast
 * throws ClassCastException.
 */
package com.pellebex.redpacketrain.module.pointsmall;

import com.pellebex.redpacketrain.framework.api.Wrapper;

import io.reactivex.functions.Consumer;

final class ExchangeRecordSuccessConsumer implements Consumer {
  private final ExchangeRecordActivity activity;

  private ExchangeRecordSuccessConsumer(ExchangeRecordActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(ExchangeRecordActivity activity) {
    return new ExchangeRecordSuccessConsumer(activity);
  }

  @Override
  public void accept(Object result) {
    activity.handleResult((Wrapper) result);
  }
}
