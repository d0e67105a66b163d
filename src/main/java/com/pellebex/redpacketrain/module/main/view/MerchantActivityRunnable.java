package com.pellebex.redpacketrain.module.main.view;

/**
 * Runnable that runs MerchantActivity.access$4100 on the held activity.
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
    // Keeps the activity reachable until this has run.
    MerchantActivity.access$4100(activity);
  }
}
