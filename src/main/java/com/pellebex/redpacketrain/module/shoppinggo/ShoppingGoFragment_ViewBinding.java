/*
 * Binds ShoppingGoFragment's search button, pager and two radio buttons, and sends clicks from
 * those three buttons plus the back button to one onViewClicked handler. Each clickable view is
 * also kept in its own field so that unbind can detach its listener. unbind clears the fragment's
 * fields and these references, and refuses to run twice.
 */
package com.pellebex.redpacketrain.module.shoppinggo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class ShoppingGoFragment_ViewBinding implements Unbinder {
  private ShoppingGoFragment target;

  /**
   * The pager gets no listener, so only the four clickable views are stored for later detaching.
   */
  private View optBtnView;
  private View marketRbView;
  private View shopRbView;
  private View backBtnView;

  @UiThread
  public ShoppingGoFragment_ViewBinding(final ShoppingGoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so every id used here must exist in the
    // fragment's layout.
    view = Utils.findRequiredView(source, R.id.opt_btn, "field 'optBtn' and method 'onViewClicked'");
    target.optBtn = Utils.castView(view, R.id.opt_btn, "field 'optBtn'", ImageButton.class);
    optBtnView = view;
    // Debounced, so rapid repeat taps are not all delivered to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.market_rb, "field 'marketRb' and method 'onViewClicked'");
    target.marketRb = Utils.castView(view, R.id.market_rb, "field 'marketRb'", RadioButton.class);
    marketRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_rb, "field 'shopRb' and method 'onViewClicked'");
    target.shopRb = Utils.castView(view, R.id.shop_rb, "field 'shopRb'", RadioButton.class);
    shopRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field on the fragment. backBtnView is the only reference kept, and it
    // exists so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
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
    ShoppingGoFragment target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optBtn = null;
    target.viewPager = null;
    target.marketRb = null;
    target.shopRb = null;

    optBtnView.setOnClickListener(null);
    optBtnView = null;
    marketRbView.setOnClickListener(null);
    marketRbView = null;
    shopRbView.setOnClickListener(null);
    shopRbView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
