/*
 * A single stateless RxJava Consumer shared by every caller through getInstance. Its accept
 * discards whatever value it receives.
 */
package com.pellebex.redpacketrain.module.main.view;

import io.reactivex.functions.Consumer;

final class ThrowableConsumer implements Consumer {
  private static final ThrowableConsumer instance = new ThrowableConsumer();

  private ThrowableConsumer() {
  }

  public static Consumer getInstance() {
    return instance;
  }

  @Override
  public void accept(Object object) throws Exception {
    // Timer errors are ignored.
  }
}
