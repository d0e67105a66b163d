/*
 * Wires RecordsFragment's recycler view and back button to the layout and sends back clicks to the
 * no-argument onClick. unbind undoes both, and throws if it is called a second time.
 */
package com.pellebex.redpacketrain.module.user.wallet.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class RecordsFragment_ViewBinding implements Unbinder {
  private RecordsFragment target;

  private View view2131624134;

  @UiThread
  public RecordsFragment_ViewBinding(final RecordsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Kept in a field so unbind can detach its listener.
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
    RecordsFragment target = this.target;
    // Nulling target on the next line makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the single field and single listener bound in the constructor are cleared.
    target.recyclerView = null;

    view2131624134.setOnClickListener(null);
    view2131624134 = null;
  }
}
