package com.pellebex.redpacketrain.module.main.view;

/**
 * Runnable that runs MainActivity.access$3300 on the held activity.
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
    MainActivity.access$3300(activity);
  }
}
