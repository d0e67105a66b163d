/*
 * Connects FoodDetailFragment's annotated fields to the views found under the given root. Clicks
 * on the back button and the phone view are routed to the fragment's onClick through debouncing
 * listeners. unbind undoes this exactly once: it clears the fields and both listeners, and throws
 * if called again.
 */
package com.pellebex.redpacketrain.module.info.food.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class FoodDetailFragment_ViewBinding implements Unbinder {
  private FoodDetailFragment target;

  /**
   * Holds the back button view so unbind can remove its listener.
   */
  private View view2131624092;

  /**
   * Holds the phone view for the same reason.
   */
  private View view2131624134;

  @UiThread
  public FoodDetailFragment_ViewBinding(final FoodDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.openTime = Utils.findRequiredViewAsType(source, R.id.open_time, "field 'openTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view2131624092 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap on back triggers one pop.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "method 'onClick'");
    view2131624134 = view;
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
    FoodDetailFragment target = this.target;
    // target also serves as the bound flag; setting it to null below makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.topImage = null;
    target.address = null;
    target.openTime = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    view2131624092.setOnClickListener(null);
    view2131624092 = null;
    view2131624134.setOnClickListener(null);
    view2131624134 = null;
  }
}
