/*
 * Binds MallShopFragment's tab, title and header button views, and sends clicks on tab1, tab2,
 * opt_btn and back_btn to onViewClicked. unbind clears those references and listeners before
 * handing off to the base binding.
 */
package com.pellebex.redpacketrain.module.shoppinggo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.base.BaseRvFragment_ViewBinding;

public class MallShopFragment_ViewBinding extends BaseRvFragment_ViewBinding {
  private MallShopFragment target;

  private View tab1View;
  private View tab2View;
  private View optBtnView;
  private View backBtnView;

  @UiThread
  public MallShopFragment_ViewBinding(final MallShopFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view is of another type, so the
    // layout must provide every id used here.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onViewClicked'");
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", LinearLayout.class);
    tab1View = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so rapid taps reach
    // onViewClicked once.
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
    // title is bound only as a field and gets no listener.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.opt_btn, "field 'optBtn' and method 'onViewClicked'");
    target.optBtn = Utils.castView(view, R.id.opt_btn, "field 'optBtn'", ImageButton.class);
    optBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_btn has no field in the fragment, so only its listener is bound. backBtnView is kept
    // solely so unbind can remove that listener.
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
  public void unbind() {
    MallShopFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn1 = null;
    target.tab1 = null;
    target.btn2 = null;
    target.tab2 = null;
    target.titleTv = null;
    target.optBtn = null;

    // Listeners are removed from the held views so they no longer call into the released fragment.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    optBtnView.setOnClickListener(null);
    optBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
