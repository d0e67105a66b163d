/*
 * Adapts banner item clicks to DetailsFragment: create wraps one fragment in a new listener, and
 * each onItemClick passes the clicked view and its index unchanged to
 * DetailsFragment.handleBannerClick along with that captured fragment.
 */
package com.pellebex.redpacketrain.module.product.view;

import android.view.View;

import com.pellebex.redpacketrain.framework.ui.banner.BannersAdapter;

final class BannerClickListener implements BannersAdapter.OnItemClickListener2 {
  private final DetailsFragment fragment;

  private BannerClickListener(DetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static BannersAdapter.OnItemClickListener2 create(DetailsFragment fragment) {
    return new BannerClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, int index) {
    DetailsFragment.handleBannerClick(fragment, view, index);
  }
}
