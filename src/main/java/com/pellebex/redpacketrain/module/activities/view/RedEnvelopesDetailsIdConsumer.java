/*
 * RxJava consumer that passes each emitted value, cast to Long, to the details activity's
 * scrollRecords. A value that is not a Long fails the cast with ClassCastException, and accept
 * lets it propagate.
 */
package com.pellebex.redpacketrain.module.activities.view;

import io.reactivex.functions.Consumer;

final class RedEnvelopesDetailsIdConsumer implements Consumer {
  private final RedEnvelopesRainDetailsActivity activity;

  private RedEnvelopesDetailsIdConsumer(RedEnvelopesRainDetailsActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(RedEnvelopesRainDetailsActivity activity) {
    return new RedEnvelopesDetailsIdConsumer(activity);
  }

  @Override
  public void accept(Object result) throws Exception {
    activity.scrollRecords((Long) result);
  }
}
