/*
 * Stateless RxJava consumer held as one shared INSTANCE. It casts each emitted value to Throwable
 * and hands it to the fragment's static onObserveError.
 */
package com.pellebex.redpacketrain.module.activities.view;

import io.reactivex.functions.Consumer;

final class RedEnvelopesRainErrorConsumer implements Consumer {
  private static final RedEnvelopesRainErrorConsumer INSTANCE = new RedEnvelopesRainErrorConsumer();

  private RedEnvelopesRainErrorConsumer() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object result) throws Exception {
    RedEnvelopesRainFragment.onObserveError((Throwable) result);
  }
}
