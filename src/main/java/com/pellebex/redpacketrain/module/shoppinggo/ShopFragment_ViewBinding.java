/*
 * Connects ShopFragment's two filter buttons and two tab containers to the layout, with the base
 * binding set up first through super. Both tab clicks are routed to onViewClicked. unbind reverses
 * this by clearing the fields and listeners before handing off to the base class.
 */
package com.pellebex.redpacketrain.module.shoppinggo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.base.BaseRvFragment_ViewBinding;

public class ShopFragment_ViewBinding extends BaseRvFragment_ViewBinding {
  private ShopFragment target;

  private View tab1View;
  private View tab2View;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if its id is missing, so the layout must contain btn1, tab1, btn2 and
    // tab2.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onViewClicked'");
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", LinearLayout.class);
    tab1View = view;
    // The debouncing listener stops rapid repeat taps from all reaching onViewClicked, so a quick
    // double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onViewClicked'");
    target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", LinearLayout.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // A second unbind throws here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn1 = null;
    target.tab1 = null;
    target.btn2 = null;
    target.tab2 = null;

    // The tab views are held apart from target's fields, so their listeners can still be removed
    // after those fields are cleared.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;

    super.unbind();
  }
}
