package com.pellebex.redpacketrain.module.baidumap;

/**
 * Captures the address and coordinates when created, so a later run() uses exactly those values
 * even if their source has changed since.
 */
final class NavigationLocationRunnable implements Runnable {
  private final NavigationActivity$1 outer;

  private final String address;

  /**
   * Latitude comes before longitude in both the constructor and the forwarded call. Swapping them
   * moves the point.
   */
  private final double latitude;

  private final double longitude;

  private NavigationLocationRunnable(NavigationActivity$1 outer, String address, double latitude,
                                     double longitude) {
    this.outer = outer;
    this.address = address;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public static Runnable create(NavigationActivity$1 outer, String address, double latitude,
                                double longitude) {
    return new NavigationLocationRunnable(outer, address, latitude, longitude);
  }

  @Override
  public void run() {
    NavigationActivity$1.access$2700(outer, address, latitude, longitude);
  }
}
