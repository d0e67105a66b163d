/*
 * Connects RegionFragment's title and list fields to its layout and routes back-button clicks to
 * its no-argument onClick. unbind clears all of it again. The constructor fails if any of these
 * ids is missing from the layout.
 */
package com.pellebex.redpacketrain.module.user.address.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class RegionFragment_ViewBinding implements Unbinder {
  private RegionFragment target;

  private View backBtn;

  @UiThread
  public RegionFragment_ViewBinding(final RegionFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view because the fragment has only one click target.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.listView = null;

    // Removing the listener drops the button's reference to the fragment.
    backBtn.setOnClickListener(null);
    backBtn = null;
  }
}
