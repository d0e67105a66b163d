/*
 * Binds the views of BaseRvFragment. The constructor looks up the RecyclerView, which must exist
 * in the layout, and the optional SwipeRefreshLayout, which may be left null. unbind nulls both
 * fields and may run only once.
 */
package com.pellebex.redpacketrain.framework.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class BaseRvFragment_ViewBinding implements Unbinder {
  private BaseRvFragment target;

  @UiThread
  public BaseRvFragment_ViewBinding(BaseRvFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when recycler_view is missing.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // An optional lookup, matching the @Nullable field, so layouts without refresh_layout still
    // bind.
    target.mRefreshLayout = Utils.findOptionalViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRvFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
