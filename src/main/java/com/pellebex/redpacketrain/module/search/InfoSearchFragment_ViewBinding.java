/*
 * Attaches InfoSearchFragment to its layout after the base binding has run. typeTv is looked up,
 * type-checked and stored, and clicks on it and on cancel reach onViewClicked through debouncing
 * listeners. unbind clears the field and both listeners, then hands over to the base unbind.
 */
package com.pellebex.redpacketrain.module.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class InfoSearchFragment_ViewBinding extends BaseSearchFragment_ViewBinding {
  private InfoSearchFragment target;

  private View viewTypeTv;

  private View viewCancel;

  @UiThread
  public InfoSearchFragment_ViewBinding(final InfoSearchFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.type_tv, "field 'typeTv' and method 'onViewClicked'");
    target.typeTv = Utils.castView(view, R.id.type_tv, "field 'typeTv'", TextView.class);
    viewTypeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    // Cancel has no field on the fragment, so this reference is the only handle unbind has for
    // detaching its listener.
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InfoSearchFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;

    viewTypeTv.setOnClickListener(null);
    viewTypeTv = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    super.unbind();
  }
}
