/*
 * Attaches an AttractionsFragment to its inflated view. The pager, tab layout and switch button
 * are looked up by id into the fragment's fields, and taps on the switch button call the
 * fragment's no-argument onClick through a debouncing listener. unbind nulls those fields, removes
 * the listener and throws if it is called a second time.
 */
package com.pellebex.redpacketrain.module.info.attractions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class AttractionsFragment_ViewBinding implements Unbinder {
  private AttractionsFragment target;

  private View viewSwitchBtn;

  @UiThread
  public AttractionsFragment_ViewBinding(final AttractionsFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // The switch button is both a field and a click target, so it is fetched once, cast for the
    // field and kept as a plain view for unbinding.
    view = Utils.findRequiredView(source, R.id.switch_btn, "field 'mSwitchBtn' and method 'onClick'");
    target.mSwitchBtn = Utils.castView(view, R.id.switch_btn, "field 'mSwitchBtn'", ImageButton.class);
    viewSwitchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttractionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mTabLayout = null;
    target.mSwitchBtn = null;

    viewSwitchBtn.setOnClickListener(null);
    viewSwitchBtn = null;
  }
}
