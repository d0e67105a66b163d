package com.pellebex.redpacketrain.module.main.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pellebex.redpacketrain.framework.ui.carousellayoutmanager.CarouselLayoutManager;
import com.pellebex.redpacketrain.framework.ui.carousellayoutmanager.d;

/**
 * Adapter that hands the carousel callback to Header.
 */
final class HeaderCarouselListener
    implements d.a_2 {
  private final Header header;

  private HeaderCarouselListener(Header header) {
    this.header = header;
  }

  public static d.a_2 create(Header header) {
    return new HeaderCarouselListener(header);
  }

  @Override
  public void a(RecyclerView recyclerView, CarouselLayoutManager layoutManager,
      View v) {
    // Passes the same recycler view, layout manager and view on unchanged.
    Header.access$2700(header, recyclerView, layoutManager, v);
  }
}
