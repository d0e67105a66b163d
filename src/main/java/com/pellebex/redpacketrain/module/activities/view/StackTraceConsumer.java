/*
 * Stateless RxJava consumer held as one shared INSTANCE. It casts each emitted value to Throwable
 * and prints its stack trace.
 */
package com.pellebex.redpacketrain.module.activities.view;

import io.reactivex.functions.Consumer;

final class StackTraceConsumer implements Consumer {
  private static final StackTraceConsumer INSTANCE = new StackTraceConsumer();

  private StackTraceConsumer() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object result) {
    ((Throwable) result).printStackTrace();
  }
}
