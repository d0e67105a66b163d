package com.pellebex.redpacketrain.module.main.view;

import io.reactivex.functions.Consumer;

/**
 * Wraps the fragment so a timer emission clears its pending title tap.
 */
final class HomeFragmentTimerConsumer implements Consumer {
  private final HomeFragment fragment;

  private HomeFragmentTimerConsumer(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static Consumer create(HomeFragment fragment) {
    return new HomeFragmentTimerConsumer(fragment);
  }

  @Override
  public void accept(Object object) throws Exception {
    // A non-Long emission fails here with ClassCastException.
    if (fragment.titleTapped) {
      fragment.titleTapped = false;
    }
  }
}
