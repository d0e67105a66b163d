/*
 * Lets a MerchantActivity's refresh indicator be switched off by anything that takes a Runnable.
 * refreshLayout must already be bound when run executes, or the call throws.
 */
package com.pellebex.redpacketrain.module.main.view;

/**
 * Runnable that hides the held activity's refresh spinner.
 */
final class MerchantActivityRunnable implements Runnable {
  private final MerchantActivity activity;

  private MerchantActivityRunnable(MerchantActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(MerchantActivity activity) {
    return new MerchantActivityRunnable(activity);
  }

  @Override
  public void run() {
    activity.refreshLayout.setRefreshing(false);
  }
}
