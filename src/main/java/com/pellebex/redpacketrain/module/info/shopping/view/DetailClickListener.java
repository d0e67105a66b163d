/*
 * Wraps one ShoppingDetail in a click listener that forwards each click, with the clicked view, to
 * ShoppingDetailFragment.onDetailClick.
 */
package com.pellebex.redpacketrain.module.info.shopping.view;

import android.view.View;

import com.pellebex.redpacketrain.bean.info.gz.ShoppingDetail;

final class DetailClickListener implements View.OnClickListener {
  private final ShoppingDetail detail;

  private DetailClickListener(ShoppingDetail detail) {
    this.detail = detail;
  }

  /**
   * The private constructor makes this factory the only way to build one.
   */
  public static View.OnClickListener create(ShoppingDetail detail) {
    return new DetailClickListener(detail);
  }

  @Override public void onClick(View view) {
    ShoppingDetailFragment.onDetailClick(detail, view);
  }
}
