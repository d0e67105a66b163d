/*
 * Binds MyPointsActivity to its layout. Six view fields are looked up and cast to their declared
 * types. Seven clickable views get debouncing listeners that all forward to the activity's single
 * onClick; four of these are also fields. Each clickable view is kept in a private field here so
 * unbind can remove its listener. unbind nulls the activity's fields and the kept views, and
 * throws IllegalStateException on a second call.
 */
package com.pellebex.redpacketrain.module.pointsmall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class MyPointsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks the binding as already
   * released.
   */
  private MyPointsActivity target;

  private View optBtnView;

  private View exchangeRecordsView;

  private View pointsDetailView;

  private View purchaseHistoryView;

  private View backBtnView;

  private View exchangeView;

  private View buyIntegralView;

  @UiThread
  public MyPointsActivity_ViewBinding(MyPointsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A view that is both a field and a click target is found once, then cast with castView to the
    // field type. The description names both uses, so a missing or wrong-typed view reports each.
    view = Utils.findRequiredView(source, R.id.opt_btn, "field 'optBtn' and method 'onClick'");
    target.optBtn = Utils.castView(view, R.id.opt_btn, "field 'optBtn'", ImageButton.class);
    optBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // re-enabled on the main thread, so a fast double tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange_records, "field 'tvExchangeRecords' and method 'onClick'");
    target.tvExchangeRecords = Utils.castView(view, R.id.tv_exchange_records, "field 'tvExchangeRecords'", TextView.class);
    exchangeRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_points_detail, "field 'tvPointsDetail' and method 'onClick'");
    target.tvPointsDetail = Utils.castView(view, R.id.tv_points_detail, "field 'tvPointsDetail'", TextView.class);
    pointsDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchase_history, "field 'tvPurchaseHistory' and method 'onClick'");
    target.tvPurchaseHistory = Utils.castView(view, R.id.tv_purchase_history, "field 'tvPurchaseHistory'", TextView.class);
    purchaseHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_btn, tv_exchange and buy_Integral have no fields on the activity, so only the listener
    // is attached and the view is kept here.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onClick'");
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_Integral, "method 'onClick'");
    buyIntegralView = view;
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
    MyPointsActivity target = this.target;
    // target is read and cleared before anything else, so a repeated call fails here rather than
    // on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.optBtn = null;
    target.points = null;
    target.tvExchangeRecords = null;
    target.tvPointsDetail = null;
    target.tvPurchaseHistory = null;

    // Removing each listener drops the anonymous listener and, with it, the reference to the
    // activity it captured.
    optBtnView.setOnClickListener(null);
    optBtnView = null;
    exchangeRecordsView.setOnClickListener(null);
    exchangeRecordsView = null;
    pointsDetailView.setOnClickListener(null);
    pointsDetailView = null;
    purchaseHistoryView.setOnClickListener(null);
    purchaseHistoryView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    buyIntegralView.setOnClickListener(null);
    buyIntegralView = null;
  }
}
