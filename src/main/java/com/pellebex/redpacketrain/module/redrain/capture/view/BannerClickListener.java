package com.pellebex.redpacketrain.module.redrain.capture.view;

import android.view.View;

import com.pellebex.redpacketrain.bean.pointsmall.Banner;

/**
 * Holds one Banner. A click passes that banner and the clicked view to
 * CaptureActivity.openBanner.
 */
final class BannerClickListener implements View.OnClickListener {
  private final Banner banner;

  private BannerClickListener(Banner banner) {
    this.banner = banner;
  }

  public static View.OnClickListener create(Banner banner) {
    return new BannerClickListener(banner);
  }

  @Override
  public void onClick(View view) {
    CaptureActivity.openBanner(banner);
  }
}
