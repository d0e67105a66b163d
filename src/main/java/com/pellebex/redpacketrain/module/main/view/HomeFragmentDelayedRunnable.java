package com.pellebex.redpacketrain.module.main.view;

/**
 * Runnable that later runs HomeFragment$3.access$2700 on the task it holds.
 */
final class HomeFragmentDelayedRunnable implements Runnable {
  private final HomeFragment$3 task;

  private HomeFragmentDelayedRunnable(HomeFragment$3 task) {
    this.task = task;
  }

  public static Runnable create(HomeFragment$3 task) {
    return new HomeFragmentDelayedRunnable(task);
  }

  @Override
  public void run() {
    // Runs on whichever thread posts or executes this runnable.
    HomeFragment$3.access$2700(task);
  }
}
