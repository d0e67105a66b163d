/*
 * Wires RecordDetailsFragment's title, amount, status, bank, time, fee and serial-number text
 * views, plus the arrival-time row, to the layout. Clicks from the back button and the question
 * button both go to onClick(View). unbind clears each of those fields and both listeners, and
 * throws if the bindings were already cleared.
 */
package com.pellebex.redpacketrain.module.user.wallet.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class RecordDetailsFragment_ViewBinding implements Unbinder {
  private RecordDetailsFragment target;

  private View view2131624134;

  private View view2131624238;

  @UiThread
  public RecordDetailsFragment_ViewBinding(final RecordDetailsFragment target, View source) {
    this.target = target;

    View view;
    // These required lookups fail if an id is missing from the layout or its view has another
    // type, so the layout must contain all ten bound views.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
    target.createdTime = Utils.findRequiredViewAsType(source, R.id.created_time, "field 'createdTime'", TextView.class);
    target.intoTime = Utils.findRequiredViewAsType(source, R.id.into_time, "field 'intoTime'", TextView.class);
    // intoTimeView is the row that showDetails hides or shows by status, which is why it is bound
    // as a LinearLayout and not a TextView.
    target.intoTimeView = Utils.findRequiredViewAsType(source, R.id.into_time_view, "field 'intoTimeView'", LinearLayout.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.fee = Utils.findRequiredViewAsType(source, R.id.fee, "field 'fee'", TextView.class);
    target.serialNo = Utils.findRequiredViewAsType(source, R.id.serial_no, "field 'serialNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view2131624134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The question button shares onClick with the back button; the fragment tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.question, "method 'onClick'");
    view2131624238 = view;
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
    RecordDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here means a second unbind throws at the check above.
    this.target = null;

    // Clearing the fields drops the fragment's references to the views of the destroyed layout.
    target.title = null;
    target.amount = null;
    target.status = null;
    target.bank = null;
    target.createdTime = null;
    target.intoTime = null;
    target.intoTimeView = null;
    target.total = null;
    target.fee = null;
    target.serialNo = null;

    view2131624134.setOnClickListener(null);
    view2131624134 = null;
    // Both stored buttons lose their listeners, so neither keeps the fragment reachable.
    view2131624238.setOnClickListener(null);
    view2131624238 = null;
  }
}
