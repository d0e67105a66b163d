package com.pellebex.redpacketrain.module.baidumap;

import com.pellebex.redpacketrain.bean.BaseLocation;

import io.reactivex.functions.Predicate;

/**
 * Keeps only the locations for which NavigationActivity.isNewScreen returns true for this
 * activity. Items that are not BaseLocation throw ClassCastException.
 */
final class LocationFilter implements Predicate {
  private final NavigationActivity activity;

  private LocationFilter(NavigationActivity activity) {
    this.activity = activity;
  }

  public static Predicate create(NavigationActivity activity) {
    return new LocationFilter(activity);
  }

  @Override
  public boolean test(Object location) throws Exception {
    return activity.isNewScreen((BaseLocation) location);
  }
}
