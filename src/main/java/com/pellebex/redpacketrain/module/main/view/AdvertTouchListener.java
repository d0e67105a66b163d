/*
 * Touch handler that passes every touch event on an advert view to the owning HomeFragment's
 * onAdvertTouch, along with the advert fixed at creation. The boolean that call returns decides
 * whether the event counts as consumed.
 */
package com.pellebex.redpacketrain.module.main.view;

import android.view.MotionEvent;
import android.view.View;

import com.pellebex.redpacketrain.bean.home.Advert;

final class AdvertTouchListener implements View.OnTouchListener {
  private final HomeFragment fragment;
  private final Advert advert;

  private AdvertTouchListener(HomeFragment fragment, Advert advert) {
    this.fragment = fragment;
    this.advert = advert;
  }

  public static View.OnTouchListener create(HomeFragment fragment, Advert advert) {
    return new AdvertTouchListener(fragment, advert);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return fragment.onAdvertTouch(advert, event);
  }
}
