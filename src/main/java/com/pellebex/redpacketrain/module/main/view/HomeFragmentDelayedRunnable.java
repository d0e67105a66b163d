package com.pellebex.redpacketrain.module.main.view;

/**
 * Runnable that later shows status 0 on the fragment it holds.
 */
final class HomeFragmentDelayedRunnable implements Runnable {
  private final HomeFragment fragment;

  private HomeFragmentDelayedRunnable(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(HomeFragment fragment) {
    return new HomeFragmentDelayedRunnable(fragment);
  }

  @Override
  public void run() {
    // Runs on whichever thread posts or executes this runnable.
    fragment.showStatus(0);
  }
}
