/*
 * Connects CopyPointsMallActivity's annotated fields and its click method to views found under a
 * source view, and undoes that in unbind. The constructor looks up each required id, casts it to
 * the field's type and assigns it to the target. The back and option buttons get debouncing click
 * listeners that forward to target.onClick. unbind must follow construction and may run only once.
 */
package com.pellebex.redpacketrain.module.pointsmall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class CopyPointsMallActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private CopyPointsMallActivity target;

  /**
   * The two views with click listeners are kept so unbind can detach them.
   */
  private View optBtnView;
  private View backBtnView;

  @UiThread
  public CopyPointsMallActivity_ViewBinding(CopyPointsMallActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is absent
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.opt_btn, "field 'optBtn' and method 'onClick'");
    target.optBtn = Utils.castView(view, R.id.opt_btn, "field 'optBtn'", ImageButton.class);
    optBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.suspendView = Utils.findRequiredViewAsType(source, R.id.suspend_view, "field 'suspendView'", SuspendView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    // back_btn has a click handler but no field, so it is looked up but not assigned to target.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtnView = view;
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
    CopyPointsMallActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optBtn = null;
    target.title = null;
    target.recyclerView = null;
    target.suspendView = null;
    target.refreshLayout = null;
    target.titleBar = null;

    // Listeners are detached so these views no longer reference the target through them.
    optBtnView.setOnClickListener(null);
    optBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
