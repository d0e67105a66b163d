/*
 * Adapts banner page clicks to a static handler: on every click, the list captured at creation is
 * passed, with the clicked view and page position, to CopyPointsMallActivity.onBannerClick.
 */
package com.pellebex.redpacketrain.module.pointsmall;

import android.view.View;

import com.pellebex.redpacketrain.framework.ui.banner.BannersViewPager;

import java.util.List;

final class BannerItemClickListener implements BannersViewPager.OnPageItemClickListener {
  private final List items;

  private BannerItemClickListener(List items) {
    this.items = items;
  }

  public static BannersViewPager.OnPageItemClickListener create(List items) {
    return new BannerItemClickListener(items);
  }

  @Override
  public void onItemClick(View view, int position) {
    CopyPointsMallActivity.onBannerClick(items, view, position);
  }
}
