/*
 * Binds the activity's annotated fields to views found under the given source view, and routes
 * clicks on the back button to onViewClicked through a debouncing listener. The constructor runs
 * on the UI thread and fills every field. unbind clears the target reference, nulls each bound
 * field and detaches the click listener, so it may only run once.
 */
package com.pellebex.redpacketrain.module.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class RecordDetailsActivity_ViewBinding implements Unbinder {
  private RecordDetailsActivity target;

  private View backView;

  @UiThread
  public RecordDetailsActivity_ViewBinding(final RecordDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names both the field and
    // the click method that need it.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    // The back view is kept separately so that unbind can still remove its listener after the
    // target's fields are nulled.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.billNumber = Utils.findRequiredViewAsType(source, R.id.bill_number, "field 'billNumber'", TextView.class);
    target.billState = Utils.findRequiredViewAsType(source, R.id.bill_state, "field 'billState'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.goodsState = Utils.findRequiredViewAsType(source, R.id.goods_state, "field 'goodsState'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordDetailsActivity target = this.target;
    // target is nulled by the first unbind, so a second call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.billNumber = null;
    target.billState = null;
    target.payType = null;
    target.goodsState = null;
    target.startTime = null;
    target.number = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
