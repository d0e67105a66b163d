/*
 * Captures an address and a coordinate pair when it is created and hands that same snapshot to
 * NavigationActivity.onMyLocation when run, so later changes to the caller's values do not reach
 * the activity.
 */
package com.pellebex.redpacketrain.module.baidumap;

final class NavigationLocationRunnable implements Runnable {
  private final NavigationActivity activity;

  private final String address;

  private final double latitude;

  private final double longitude;

  private NavigationLocationRunnable(NavigationActivity activity, String address, double latitude,
                                     double longitude) {
    this.activity = activity;
    this.address = address;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public static Runnable create(NavigationActivity activity, String address, double latitude,
                                double longitude) {
    return new NavigationLocationRunnable(activity, address, latitude, longitude);
  }

  @Override
  public void run() {
    activity.onMyLocation(address, latitude, longitude);
  }
}
