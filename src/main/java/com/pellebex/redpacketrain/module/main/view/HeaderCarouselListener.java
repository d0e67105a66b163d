/*
 * Adapter that sends a carousel item click to the static Header.onCarouselItemClick. It passes the
 * Header captured at creation together with the recycler view, its CarouselLayoutManager and the
 * clicked item view, all unchanged.
 */
package com.pellebex.redpacketrain.module.main.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pellebex.redpacketrain.framework.ui.carousellayoutmanager.CarouselClickSupport;
import com.pellebex.redpacketrain.framework.ui.carousellayoutmanager.CarouselLayoutManager;

final class HeaderCarouselListener
    implements CarouselClickSupport.OnItemClickListener {
  private final Header header;

  private HeaderCarouselListener(Header header) {
    this.header = header;
  }

  public static CarouselClickSupport.OnItemClickListener create(Header header) {
    return new HeaderCarouselListener(header);
  }

  @Override
  public void onItemClick(RecyclerView recyclerView, CarouselLayoutManager layoutManager,
      View v) {
    Header.onCarouselItemClick(header, recyclerView, layoutManager, v);
  }
}
