/*
 * Click listener that holds one HotelDetail and, on every click, passes that detail and the
 * clicked view to HotelDetailFragment.startNavigation; instances are made only through the static
 * create factory.
 */
package com.pellebex.redpacketrain.module.info.hotel.view;

import android.view.View;

import com.pellebex.redpacketrain.bean.info.gz.HotelDetail;

final class HotelDetailClickListener implements View.OnClickListener {
  private final HotelDetail detail;

  private HotelDetailClickListener(HotelDetail detail) {
    this.detail = detail;
  }

  public static View.OnClickListener create(HotelDetail detail) {
    return new HotelDetailClickListener(detail);
  }

  @Override public void onClick(View view) {
    HotelDetailFragment.startNavigation(detail, view);
  }
}
