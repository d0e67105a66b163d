package com.pellebex.redpacketrain.module.baidumap;

import com.pellebex.redpacketrain.bean.BaseStringLocation;

import io.reactivex.functions.Function;

/**
 * Stateless mapper shared as one instance. Each BaseStringLocation goes through
 * NavigationActivity.toBaseLocation, and any other type throws ClassCastException.
 */
final class StringLocationMapper implements Function {
  private static final StringLocationMapper instance = new StringLocationMapper();

  private StringLocationMapper() {
  }

  public static Function getInstance() {
    return instance;
  }

  @Override
  public Object apply(Object location) throws Exception {
    return NavigationActivity.toBaseLocation((BaseStringLocation) location);
  }
}
