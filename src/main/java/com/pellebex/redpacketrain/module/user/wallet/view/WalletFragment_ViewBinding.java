/*
 * Links WalletFragment's two text fields and attaches debouncing click listeners to five
 * click-only views (back, withdraw, records, card management, trading record), all routed to the
 * fragment's onClick. Missing or wrongly typed views fail at bind time with a message naming the
 * field or method. unbind must be called only once; it clears the fields and detaches every
 * listener.
 */
package com.pellebex.redpacketrain.module.user.wallet.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  /**
   * Held only so that unbind can remove the listener; these five views have no fragment field.
   */
  private View viewBack;

  private View viewTakeCash;

  private View viewRecords;

  private View viewCardManage;

  private View viewTradingRecord;

  @UiThread
  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    target.walletTotal = Utils.findRequiredViewAsType(source, R.id.wallet_total, "field 'walletTotal'", TextView.class);
    target.lastRecord = Utils.findRequiredViewAsType(source, R.id.last_record, "field 'lastRecord'", TextView.class);
    // The id passed on to onClick is what selects the action inside the fragment's switch.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBack = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_cash, "method 'onClick'");
    viewTakeCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.records_view, "method 'onClick'");
    viewRecords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_manage, "method 'onClick'");
    viewCardManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.trading_record, "method 'onClick'");
    viewTradingRecord = view;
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
    WalletFragment target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletTotal = null;
    target.lastRecord = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTakeCash.setOnClickListener(null);
    viewTakeCash = null;
    viewRecords.setOnClickListener(null);
    viewRecords = null;
    viewCardManage.setOnClickListener(null);
    viewCardManage = null;
    viewTradingRecord.setOnClickListener(null);
    viewTradingRecord = null;
  }
}
