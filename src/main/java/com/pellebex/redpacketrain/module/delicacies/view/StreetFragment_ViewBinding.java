/*
 * Binds StreetFragment's annotated fields to views in the inflated layout and routes clicks on
 * five views to its onClick method. The constructor does all the binding, and unbind() reverses
 * it: it nulls the fields and removes the listeners.
 */
package com.pellebex.redpacketrain.module.delicacies.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class StreetFragment_ViewBinding implements Unbinder {
  private StreetFragment target;

  /**
   * Keeps references to the clickable views so that unbind() can detach their listeners.
   */
  private View optBtnView;
  private View backBtnView;
  private View tab1View;
  private View tab2View;
  private View tab3View;

  @UiThread
  public StreetFragment_ViewBinding(final StreetFragment target, View source) {
    this.target = target;

    // ButterKnife throws if a required view is missing or has the wrong type. The quoted
    // description is used in that error message.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RadioButton.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RadioButton.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // opt_btn is both a bound field and a click source, so it is looked up once and then cast to
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.opt_btn, "field 'optBtn' and method 'onClick'");
    target.optBtn = Utils.castView(view, R.id.opt_btn, "field 'optBtn'", ImageButton.class);
    optBtnView = view;
    // ButterKnife's DebouncingOnClickListener suppresses a click that arrives while an earlier
    // debounced click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_btn and the three tabs have no fields; they are looked up only to attach the shared
    // click handler.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab1, "method 'onClick'");
    tab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "method 'onClick'");
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "method 'onClick'");
    tab3View = view;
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
    StreetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.recyclerView = null;
    target.mTitle = null;
    target.mAddress = null;
    target.mRefreshLayout = null;
    target.optBtn = null;

    // Removing the listeners ensures the views no longer call back into the released fragment.
    optBtnView.setOnClickListener(null);
    optBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
  }
}
