/*
 * RxJava consumer tied to one RedEnvelopesRainFragment. It casts each emitted value to String and
 * passes it to that fragment's onRedActivity. Because the constructor is private, instances are
 * made only through create.
 */
package com.pellebex.redpacketrain.module.activities.view;

import io.reactivex.functions.Consumer;

final class RedEnvelopesRainFragmentStringConsumer implements Consumer {
  private final RedEnvelopesRainFragment fragment;

  private RedEnvelopesRainFragmentStringConsumer(RedEnvelopesRainFragment fragment) {
    this.fragment = fragment;
  }

  public static Consumer create(RedEnvelopesRainFragment fragment) {
    return new RedEnvelopesRainFragmentStringConsumer(fragment);
  }

  @Override
  public void accept(Object result) throws Exception {
    fragment.onRedActivity((String) result);
  }
}
