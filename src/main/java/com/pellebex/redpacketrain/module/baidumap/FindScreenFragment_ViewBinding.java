/*
 * Binds the fragment's views from the inflated layout and routes clicks on the region button and
 * the back button to onViewClicked until unbind clears them. The constructor fills title,
 * btnOperate, searchEt and recyclerView and throws if the layout lacks any of these ids. unbind
 * nulls those fields, detaches both listeners and may run only once.
 */
package com.pellebex.redpacketrain.module.baidumap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.ui.SuperEditText;

public class FindScreenFragment_ViewBinding implements Unbinder {
  private FindScreenFragment target;

  private View btnOperateView;
  private View backView;

  @UiThread
  public FindScreenFragment_ViewBinding(final FindScreenFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_operate, "field 'btnOperate' and method 'onViewClicked'");
    target.btnOperate = Utils.castView(view, R.id.btn_operate, "field 'btnOperate'", TextView.class);
    btnOperateView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not toggle the
    // popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", SuperEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindScreenFragment target = this.target;
    // target also serves as the bound flag: it becomes null on the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.btnOperate = null;
    target.searchEt = null;
    target.recyclerView = null;

    btnOperateView.setOnClickListener(null);
    btnOperateView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
