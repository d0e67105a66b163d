/*
 * Adapts view scroll events to DetailsFragment: create wraps one fragment in a new listener, and
 * each onScrollChange forwards the view plus its new and old X and Y scroll offsets unchanged to
 * DetailsFragment.handleScrollChange with that fragment.
 */
package com.pellebex.redpacketrain.module.product.view;

import android.view.View;

final class DetailsScrollListener implements View.OnScrollChangeListener {
  private final DetailsFragment fragment;

  private DetailsScrollListener(DetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnScrollChangeListener create(DetailsFragment fragment) {
    return new DetailsScrollListener(fragment);
  }

  @Override
  public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    DetailsFragment.handleScrollChange(fragment, view, scrollX, scrollY, oldScrollX, oldScrollY);
  }
}
