/*
 * RxJava completion callback bound to the ExchangeRecordActivity given to create. When the stream
 * completes it calls that activity's placeholder method. The constructor is private, so create is
 * the only way to build one.
 */
package com.pellebex.redpacketrain.module.pointsmall;

import io.reactivex.functions.Action;

final class ExchangeRecordCompleteAction implements Action {
  private final ExchangeRecordActivity activity;

  private ExchangeRecordCompleteAction(ExchangeRecordActivity activity) {
    this.activity = activity;
  }

  public static Action create(ExchangeRecordActivity activity) {
    return new ExchangeRecordCompleteAction(activity);
  }

  @Override
  public void run() {
    activity.placeholder();
  }
}
