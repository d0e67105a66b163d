/*
 * Connects StrategyFragment to its layout. The constructor looks up six views by id, assigns them
 * to the fragment's fields, and gives banners_view and back_btn debounced click listeners that
 * both call onViewClicked with the tapped view. unbind clears all six fields and both listeners,
 * after which the fragment's null check on refreshLayout stops late network callbacks from
 * touching the UI. A second unbind throws IllegalStateException.
 */
package com.pellebex.redpacketrain.module.FoodStrategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class StrategyFragment_ViewBinding implements Unbinder {
  private StrategyFragment target;

  private View viewBannersView;

  private View viewBackBtn;

  @UiThread
  public StrategyFragment_ViewBinding(final StrategyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent. castView then checks
    // the type separately, because the same view is also kept for its listener.
    view = Utils.findRequiredView(source, R.id.banners_view, "field 'bannersView' and method 'onViewClicked'");
    target.bannersView = Utils.castView(view, R.id.banners_view, "field 'bannersView'", ImageView.class);
    viewBannersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onViewClicked switch on its id.
        target.onViewClicked(v);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannersView = null;
    target.topTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.backBtn = null;
    target.title = null;

    // Clearing the listeners drops their references to target.
    viewBannersView.setOnClickListener(null);
    viewBannersView = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
