package com.pellebex.redpacketrain.module.main.view;

/**
 * Runnable that runs MainActivity$1.access$2700 on the held task.
 */
final class MainActivityTaskRunnable implements Runnable {
  private final MainActivity$1 task;

  private MainActivityTaskRunnable(MainActivity$1 task) {
    this.task = task;
  }

  public static Runnable create(MainActivity$1 task) {
    return new MainActivityTaskRunnable(task);
  }

  @Override
  public void run() {
    MainActivity$1.access$2700(task);
  }
}
