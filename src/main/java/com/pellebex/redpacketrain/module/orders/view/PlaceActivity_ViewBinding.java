/*
 * Writes the four views PlaceActivity uses from its layout into the activity's fields by id: the
 * recycler, the place button, the total text and the title. If any view is missing or has another
 * type, it fails with an exception naming the field. unbind nulls all four fields and may run
 * once; a second call throws IllegalStateException because the target is already cleared.
 */
package com.pellebex.redpacketrain.module.orders.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class PlaceActivity_ViewBinding implements Unbinder {
  private PlaceActivity target;

  @UiThread
  public PlaceActivity_ViewBinding(PlaceActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.placeBtn = Utils.findRequiredViewAsType(source, R.id.place_btn, "field 'placeBtn'", Button.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail instead of running again.
    this.target = null;

    target.recyclerView = null;
    target.placeBtn = null;
    target.total = null;
    target.title = null;
  }
}
