/*
 * Wires a MeetingFragment to its inflated layout. The constructor looks up the title, tab layout,
 * switch button and view pager by id and stores them in the fragment's fields, and routes taps on
 * the switch and back buttons to the fragment's onClick. unbind reverses this by nulling the
 * fields and detaching the click listeners, and it can succeed only once per binding.
 */
package com.pellebex.redpacketrain.module.info.activities.view;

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

public class MeetingFragment_ViewBinding implements Unbinder {
  private MeetingFragment target;

  private View viewSwitchBtn;

  /**
   * The back button has no field on the fragment, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View viewBackBtn;

  @UiThread
  public MeetingFragment_ViewBinding(final MeetingFragment target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.switch_btn, "field 'switchBtn' and method 'onClick'");
    target.switchBtn = Utils.castView(view, R.id.switch_btn, "field 'switchBtn'", ImageButton.class);
    viewSwitchBtn = view;
    // Both buttons pass the tapped view on, so onClick can tell them apart by id; the debouncing
    // listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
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
    MeetingFragment target = this.target;
    // Clearing target first makes any second unbind call fail here instead of touching views that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.tabLayout = null;
    target.switchBtn = null;
    target.container = null;

    viewSwitchBtn.setOnClickListener(null);
    viewSwitchBtn = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
