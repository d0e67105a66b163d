/*
 * Connects ForeignLanguageFragment's annotated fields and click handler to views found by id in
 * the inflated layout. The constructor looks up each required view, assigns it to the target's
 * field, and sets debounced click listeners that forward to onViewClicked. unbind reverses this
 * and can succeed only once.
 */
package com.pellebex.redpacketrain.module.myprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class ForeignLanguageFragment_ViewBinding implements Unbinder {
  private ForeignLanguageFragment target;

  private View viewBtnOperate;

  private View viewBackBtn;

  @UiThread
  public ForeignLanguageFragment_ViewBinding(final ForeignLanguageFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // btn_operate is both a field and a click source, so it is fetched once as a plain View, then
    // cast for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_operate, "field 'btnOperate' and method 'onViewClicked'");
    target.btnOperate = Utils.castView(view, R.id.btn_operate, "field 'btnOperate'", TextView.class);
    viewBtnOperate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    // back_btn has no field; the view is kept only so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForeignLanguageFragment target = this.target;
    // target is nulled right after this check, so a second call to unbind reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.btnOperate = null;
    target.listView = null;

    viewBtnOperate.setOnClickListener(null);
    viewBtnOperate = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
