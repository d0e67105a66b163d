/*
 * Wires VitalityFragment to its layout. The constructor assigns title, tabLayout, switchBtn,
 * searchIb and container by id. It sends clicks on switch_btn, opt_btn and back_btn to the
 * fragment's single onClick, which tells them apart by view id. unbind clears those fields and
 * listeners and may be called only once.
 */
package com.pellebex.redpacketrain.module.info.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class VitalityFragment_ViewBinding implements Unbinder {
  private VitalityFragment target;

  /**
   * The three clicked views are held here so unbind can remove their listeners; back_btn has no
   * field on the fragment.
   */
  private View switchBtnView;

  private View optBtnView;

  private View backBtnView;

  @UiThread
  public VitalityFragment_ViewBinding(final VitalityFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // One lookup serves both the field and the click handler. castView throws if the view is not
    // an ImageButton.
    view = Utils.findRequiredView(source, R.id.switch_btn, "field 'switchBtn' and method 'onClick'");
    target.switchBtn = Utils.castView(view, R.id.switch_btn, "field 'switchBtn'", ImageButton.class);
    switchBtnView = view;
    // The debouncing listener drops repeat clicks that arrive before a re-enable step posted after
    // the previous click has run on the main thread, so one quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.opt_btn, "field 'searchIb' and method 'onClick'");
    target.searchIb = Utils.castView(view, R.id.opt_btn, "field 'searchIb'", ImageButton.class);
    optBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtnView = view;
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
    VitalityFragment target = this.target;
    // Calling unbind a second time throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tabLayout = null;
    target.switchBtn = null;
    target.searchIb = null;
    target.container = null;

    // Listeners are removed from the views as well, so views that outlive the fragment no longer
    // call into it.
    switchBtnView.setOnClickListener(null);
    switchBtnView = null;
    optBtnView.setOnClickListener(null);
    optBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
