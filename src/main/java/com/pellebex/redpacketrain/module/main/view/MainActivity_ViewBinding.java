/*
 * Looks up MainActivity's pager and two tab buttons in the given root view and stores them in the
 * activity's fields. Clicks on both tabs and on the shake button are routed to the activity's
 * onClick through debounced listeners. The three clicked views are kept here so unbind can detach
 * their listeners.
 */
package com.pellebex.redpacketrain.module.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.ui.NoScrollableViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tabHomeView;

  private View tabMineView;

  private View shakeView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the given description if the id is missing, so
    // each of these ids must exist in the layout.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NoScrollableViewPager.class);
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'tabHome' and method 'onClick'");
    target.tabHome = Utils.castView(view, R.id.tab_home, "field 'tabHome'", RadioButton.class);
    tabHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine, "field 'tabMine' and method 'onClick'");
    target.tabMine = Utils.castView(view, R.id.tab_mine, "field 'tabMine'", RadioButton.class);
    tabMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shake, "method 'onClick'");
    shakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws; the target reference is cleared first so nothing is released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tabHome = null;
    target.tabMine = null;

    // Each listener captures the activity, so it is detached from its view before the view
    // reference is dropped.
    tabHomeView.setOnClickListener(null);
    tabHomeView = null;
    tabMineView.setOnClickListener(null);
    tabMineView = null;
    shakeView.setOnClickListener(null);
    shakeView = null;
  }
}
