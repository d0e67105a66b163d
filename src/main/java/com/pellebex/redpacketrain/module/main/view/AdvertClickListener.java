package com.pellebex.redpacketrain.module.main.view;

import android.view.View;

import com.pellebex.redpacketrain.bean.home.Advert;

/**
 * Binds one Advert to the click so the handler knows which advert was tapped.
 */
final class AdvertClickListener implements View.OnClickListener {
  private final Advert advert;

  private AdvertClickListener(Advert advert) {
    this.advert = advert;
  }

  public static View.OnClickListener create(Advert advert) {
    return new AdvertClickListener(advert);
  }

  @Override
  public void onClick(View view) {
    // Passes no fragment, only the advert and view.
    HomeFragment.access$4500(advert, view);
  }
}
