/*
 * Connects ManageFragment's annotated fields and click handler to views in its inflated layout,
 * and undoes that in unbind. The constructor looks up the list and the title and routes clicks on
 * the back and add buttons to target.onClick. unbind clears the same references, so the fragment
 * stops holding views after its view is gone.
 */
package com.pellebex.redpacketrain.module.user.address.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class ManageFragment_ViewBinding implements Unbinder {
  private ManageFragment target;

  private View backBtn;

  private View addBtn;

  @UiThread
  public ManageFragment_ViewBinding(final ManageFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookup throws IllegalStateException, naming the field, when the id is
    // missing from the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtn = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap on back or add reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    addBtn = view;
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
    ManageFragment target = this.target;
    // A second call to unbind fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;

    // Removing the listeners stops the buttons from referring to the fragment.
    backBtn.setOnClickListener(null);
    backBtn = null;
    addBtn.setOnClickListener(null);
    addBtn = null;
  }
}
