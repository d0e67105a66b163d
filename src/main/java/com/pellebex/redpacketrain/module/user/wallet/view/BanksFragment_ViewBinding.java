/*
 * Wires BanksFragment's title, recycler view and back button to the views in the inflated layout,
 * and undoes this in unbind. The constructor fills the fragment fields and sends back-button
 * clicks to onClick(). unbind clears those fields and the listener, and throws if it is called a
 * second time.
 */
package com.pellebex.redpacketrain.module.user.wallet.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class BanksFragment_ViewBinding implements Unbinder {
  private BanksFragment target;

  private View view2131624134;

  @UiThread
  public BanksFragment_ViewBinding(final BanksFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The back button is kept in a field so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view2131624134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BanksFragment target = this.target;
    // Nulling target on the next line makes any later unbind fail here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    view2131624134.setOnClickListener(null);
    view2131624134 = null;
  }
}
