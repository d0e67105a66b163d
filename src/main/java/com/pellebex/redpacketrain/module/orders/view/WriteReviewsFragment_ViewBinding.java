/*
 * Binds WriteReviewsFragment's views: it fills listView and routes back and commit clicks to the
 * fragment's onClick, and unbind undoes all of it.
 */
package com.pellebex.redpacketrain.module.orders.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class WriteReviewsFragment_ViewBinding implements Unbinder {
  private WriteReviewsFragment target;

  private View backBtnView;

  private View commitView;

  @UiThread
  public WriteReviewsFragment_ViewBinding(final WriteReviewsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtnView = view;
    // The debouncing listener ignores extra clicks that arrive before the first one's frame has
    // passed, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteReviewsFragment target = this.target;
    // A second unbind fails, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    // Clearing the listeners drops the views' references to the fragment.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
