/*
 * Connects ExchangeRecordEmptyView's go-to-mall button to the view's onClick through a debouncing
 * click listener. It keeps the button so unbind can remove that listener again. No view fields are
 * filled. unbind clears target first, so calling it twice throws IllegalStateException.
 */
package com.pellebex.redpacketrain.module.pointsmall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class ExchangeRecordEmptyView_ViewBinding implements Unbinder {
  private ExchangeRecordEmptyView target;

  private View goMallBtnView;

  @UiThread
  public ExchangeRecordEmptyView_ViewBinding(ExchangeRecordEmptyView target, View source) {
    this.target = target;

    View view;
    // Throws if the inflated layout has no btn_go_mall, and the message names the onClick method.
    view = Utils.findRequiredView(source, R.id.btn_go_mall, "method 'onClick'");
    goMallBtnView = view;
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
    ExchangeRecordEmptyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    goMallBtnView.setOnClickListener(null);
    goMallBtnView = null;
  }
}
