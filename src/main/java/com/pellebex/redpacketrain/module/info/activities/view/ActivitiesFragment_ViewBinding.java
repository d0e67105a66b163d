/*
 * Connects ActivitiesFragment's view fields and click handler to views in the inflated root, and
 * undoes both in unbind. The constructor looks up each required view by id and routes clicks on
 * the meeting and city buttons to target.onClick through debouncing listeners. It keeps both
 * buttons so that unbind can remove their listeners.
 */
package com.pellebex.redpacketrain.module.info.activities.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class ActivitiesFragment_ViewBinding implements Unbinder {
  private ActivitiesFragment target;

  /**
   * Held only so that unbind can clear this button's click listener.
   */
  private View viewBtnMeeting;

  private View viewBtnCity;

  @UiThread
  public ActivitiesFragment_ViewBinding(final ActivitiesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, naming the field
    // in the message.
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'filterView'", LinearLayout.class);
    target.activitiesView = Utils.findRequiredViewAsType(source, R.id.activities_view, "field 'activitiesView'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_meeting, "method 'onClick'");
    viewBtnMeeting = view;
    // The debouncing listener ignores a second click before the first is handled, so a double tap
    // does not push two fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_city, "method 'onClick'");
    viewBtnCity = view;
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
    ActivitiesFragment target = this.target;
    // The first unbind clears target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterView = null;
    target.activitiesView = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners stops the buttons from holding the fragment after unbinding.
    viewBtnMeeting.setOnClickListener(null);
    viewBtnMeeting = null;
    viewBtnCity.setOnClickListener(null);
    viewBtnCity = null;
  }
}
