/*
 * Wires CardsFragment's recycler view and title to the layout, and sends clicks from both the back
 * button and the add-card button to the same onClick(View). The fragment tells the two buttons
 * apart by view id. unbind clears both fields and both listeners, and throws if the bindings were
 * already cleared.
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

public class CardsFragment_ViewBinding implements Unbinder {
  private CardsFragment target;

  private View view2131624134;

  private View view2131624284;

  @UiThread
  public CardsFragment_ViewBinding(final CardsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Each clickable view is kept in its own field so unbind can detach that view's listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view2131624134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onClick can switch on getId().
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_new_card, "method 'onClick'");
    view2131624284 = view;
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
    CardsFragment target = this.target;
    // Nulling target on the next line means a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;

    view2131624134.setOnClickListener(null);
    view2131624134 = null;
    // The add-card button is detached as well, so neither button keeps a reference to the
    // fragment.
    view2131624284.setOnClickListener(null);
    view2131624284 = null;
  }
}
