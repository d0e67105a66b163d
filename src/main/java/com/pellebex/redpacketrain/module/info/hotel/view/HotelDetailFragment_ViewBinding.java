/*
 * Butter Knife binding for HotelDetailFragment that finds seven required views in the inflated
 * source and stores them in the fragment's fields. It also wires back_btn and phone to
 * target.onClick through debouncing listeners. Those two views are kept in fields so unbind can
 * detach their listeners. Call unbind once per binding: it nulls the fragment's view fields and
 * listeners, and a second call throws. Because the fragment fields stay null until this
 * constructor runs, anything that reads them must run after binding.
 */
package com.pellebex.redpacketrain.module.info.hotel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class HotelDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a repeated call.
   */
  private HotelDetailFragment target;

  private View backBtnView;

  private View phoneView;

  @UiThread
  public HotelDetailFragment_ViewBinding(final HotelDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so
    // fragment_hotel_details must contain all of these views.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.starsContainer = Utils.findRequiredViewAsType(source, R.id.stars_container, "field 'starsContainer'", LinearLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtnView = view;
    // Debouncing drops rapid repeat taps, so one tap calls onClick once, for example a single pop
    // on back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "method 'onClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDetailFragment target = this.target;
    // A second unbind on the same binding fails here instead of acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.topImage = null;
    target.name = null;
    target.starsContainer = null;
    target.price = null;
    target.address = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the fragment.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
