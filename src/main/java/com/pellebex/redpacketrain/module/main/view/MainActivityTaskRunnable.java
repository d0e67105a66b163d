/*
 * Wraps a MainActivity so its showLocationDeniedToast can be handed to anything that takes a
 * Runnable. Each run repeats that call on the activity captured at creation.
 */
package com.pellebex.redpacketrain.module.main.view;

/**
 * Runnable that shows the held activity's location-denied toast.
 */
final class MainActivityTaskRunnable implements Runnable {
  private final MainActivity activity;

  private MainActivityTaskRunnable(MainActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(MainActivity activity) {
    return new MainActivityTaskRunnable(activity);
  }

  @Override
  public void run() {
    activity.showLocationDeniedToast();
  }
}
