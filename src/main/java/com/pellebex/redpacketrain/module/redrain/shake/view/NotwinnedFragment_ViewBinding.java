/*
 * Binds NotwinnedFragment's title field and routes clicks on its back, presents and again views to
 * its onClick. The constructor looks up each view, failing if the layout lacks it, and keeps the
 * clickable views in fields so unbind can detach their listeners and drop every reference to the
 * fragment and its views.
 */
package com.pellebex.redpacketrain.module.redrain.shake.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class NotwinnedFragment_ViewBinding implements Unbinder {
  private NotwinnedFragment target;

  private View view2131624134;

  private View view2131624315;

  private View view2131624365;

  @UiThread
  public NotwinnedFragment_ViewBinding(final NotwinnedFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view2131624134 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.presents, "method 'onClick'");
    view2131624315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.again, "method 'onClick'");
    view2131624365 = view;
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
    NotwinnedFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Listeners are removed before the fields are nulled so the views no longer hold the fragment
    // through them.
    view2131624134.setOnClickListener(null);
    view2131624134 = null;
    view2131624315.setOnClickListener(null);
    view2131624315 = null;
    view2131624365.setOnClickListener(null);
    view2131624365 = null;
  }
}
