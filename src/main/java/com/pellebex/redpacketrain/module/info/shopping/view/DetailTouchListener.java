/*
 * Touch listener bound to one ShoppingDetailFragment; each touch event is passed with its view to
 * the static handleTouch, whose boolean result is returned as the consumed flag Android expects.
 */
package com.pellebex.redpacketrain.module.info.shopping.view;

import android.view.MotionEvent;
import android.view.View;

final class DetailTouchListener implements View.OnTouchListener {
  private final ShoppingDetailFragment fragment;

  private DetailTouchListener(ShoppingDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnTouchListener create(ShoppingDetailFragment fragment) {
    return new DetailTouchListener(fragment);
  }

  @Override public boolean onTouch(View view, MotionEvent event) {
    return ShoppingDetailFragment.handleTouch(fragment, view, event);
  }
}
