package com.pellebex.redpacketrain.module.baidumap;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.List;

/**
 * Untyped Function shared as one instance that turns a List into an Observable emitting its items
 * in order; a non-List input throws ClassCastException.
 */
final class ListFlattener implements Function {
  private static final ListFlattener instance = new ListFlattener();

  private ListFlattener() {
  }

  public static Function getInstance() {
    return instance;
  }

  @Override
  public Object apply(Object list) {
    return Observable.fromIterable((List) list);
  }
}
