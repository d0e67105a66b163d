/*
 * Item-click handler for a banner carousel. The tapped position indexes the list given at
 * creation, that entry is cast to Banner, and its ad name and URL go to
 * ActivityStack.startSiteActivityByUrl.
 */
package com.pellebex.redpacketrain.module.main.view;

import android.text.TextUtils;
import android.view.View;

import com.pellebex.redpacketrain.bean.pointsmall.Banner;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.ui.banner.BannersAdapter;

import java.util.List;

final class BannerItemClickListener implements BannersAdapter.OnItemClickListener2 {
  private final List items;

  private BannerItemClickListener(List items) {
    this.items = items;
  }

  public static BannersAdapter.OnItemClickListener2 create(List items) {
    return new BannerItemClickListener(items);
  }

  @Override
  public void onItemClick(View view, int position) {
    Banner banner = (Banner) items.get(position);
    // Banners whose ad URL is null or empty are skipped, so tapping them does nothing.
    if (!TextUtils.isEmpty(banner.getAdUrl())) {
      ActivityStack.startSiteActivityByUrl(banner.getAdName(), banner.getAdUrl());
    }
  }
}
