/*
 * Connects a ShoppingDetailFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the matching fragment field, and wires the back button to the
 * fragment's onClick. unbind reverses this once, clearing the fields and the click listener.
 */
package com.pellebex.redpacketrain.module.info.shopping.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.ui.banner.BannersView;
import com.baidu.mapapi.map.TextureMapView;

public class ShoppingDetailFragment_ViewBinding implements Unbinder {
  private ShoppingDetailFragment target;

  /**
   * Holds the back button so unbind can detach its listener.
   */
  private View view2131624134;

  @UiThread
  public ShoppingDetailFragment_ViewBinding(final ShoppingDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws at once, naming the field
    // in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.bannersView = Utils.findRequiredViewAsType(source, R.id.banners_view, "field 'bannersView'", BannersView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.starsContainer = Utils.findRequiredViewAsType(source, R.id.stars_container, "field 'starsContainer'", LinearLayout.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_View, "field 'mapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view2131624134 = view;
    // Debouncing drops rapid repeat taps, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingDetailFragment target = this.target;
    // A second unbind fails loudly; target is cleared first so this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.scrollView = null;
    target.bannersView = null;
    target.address = null;
    target.starsContainer = null;
    target.reason = null;
    target.line = null;
    target.mapView = null;

    // Removing the listener drops the button's reference to the fragment held through the
    // anonymous class.
    view2131624134.setOnClickListener(null);
    view2131624134 = null;
  }
}
