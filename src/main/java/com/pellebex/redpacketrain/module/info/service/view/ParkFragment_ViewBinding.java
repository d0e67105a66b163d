/*
 * Connects ParkFragment's annotated fields and onClick handler to views in an inflated root.
 * Title, opening time, web view and address are found by id, and back_btn and phone clicks are
 * routed through debouncing listeners to target.onClick. unbind clears the fields and detaches the
 * listeners, and a second call throws.
 */
package com.pellebex.redpacketrain.module.info.service.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class ParkFragment_ViewBinding implements Unbinder {
  private ParkFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View viewBackBtn;

  private View viewPhone;

  @UiThread
  public ParkFragment_ViewBinding(final ParkFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.openTime = Utils.findRequiredViewAsType(source, R.id.open_time, "field 'openTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // Throws if R.id.address is missing or is not a TextView, naming the field in the message.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    // Debouncing ignores a repeat click that arrives before the first was handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "method 'onClick'");
    viewPhone = view;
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
    ParkFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.openTime = null;
    target.webView = null;
    target.address = null;

    // The address listener set in showDetail is not tracked here, so only the two annotated clicks
    // are removed.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
  }
}
