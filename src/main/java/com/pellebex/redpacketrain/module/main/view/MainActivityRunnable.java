package com.pellebex.redpacketrain.module.main.view;

/**
 * Runnable that ends the held activity's double-back exit window.
 */
final class MainActivityRunnable implements Runnable {
  private final MainActivity activity;

  private MainActivityRunnable(MainActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(MainActivity activity) {
    return new MainActivityRunnable(activity);
  }

  @Override
  public void run() {
    // Keeps the activity reachable until this runnable has run.
    activity.isExiting = false;
  }
}
