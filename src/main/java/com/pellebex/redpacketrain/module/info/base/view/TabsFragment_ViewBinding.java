/*
 * ButterKnife binding for TabsFragment: the constructor finds tab_layout and container in the root
 * view and assigns them to the fragment, failing if either is missing or of the wrong type. unbind
 * nulls both fields and drops its target, so a second call throws IllegalStateException.
 */
package com.pellebex.redpacketrain.module.info.base.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class TabsFragment_ViewBinding implements Unbinder {
  private TabsFragment target;

  @UiThread
  public TabsFragment_ViewBinding(TabsFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.container = null;
  }
}
