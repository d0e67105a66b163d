/*
 * Wires StrategyDetailFragment's views: the constructor finds title and web_view in the inflated
 * layout, assigns them to the fragment's fields, and hooks back_btn to onViewClicked through a
 * debouncing listener. unbind reverses this once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.pellebex.redpacketrain.module.FoodStrategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class StrategyDetailFragment_ViewBinding implements Unbinder {
  private StrategyDetailFragment target;

  private View viewBackBtn;

  @UiThread
  public StrategyDetailFragment_ViewBinding(final StrategyDetailFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    viewBackBtn = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webView = null;

    // The listener holds target, so clearing it releases the fragment.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
