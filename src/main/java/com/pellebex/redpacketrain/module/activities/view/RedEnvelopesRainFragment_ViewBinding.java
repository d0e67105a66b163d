/*
 * Binds RedEnvelopesRainFragment's tab bar and pager fields to views found in the inflated layout,
 * and clears them in unbind.
 */
package com.pellebex.redpacketrain.module.activities.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class RedEnvelopesRainFragment_ViewBinding implements Unbinder {
    private RedEnvelopesRainFragment target;

    @UiThread
    public RedEnvelopesRainFragment_ViewBinding(RedEnvelopesRainFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not the expected type.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedEnvelopesRainFragment target = this.target;
        // Calling unbind twice throws because the first call clears target; the fragment keeps the
        // Unbinder returned by ButterKnife.bind for this call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mContainer = null;
    }
}
