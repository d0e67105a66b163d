/*
 * Wires RedEnvelopesRainActivity to its layout by looking up the tab bar and pager into the
 * activity's fields and routing back-button clicks to onClick. unbind undoes all of it.
 */
package com.pellebex.redpacketrain.module.activities.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class RedEnvelopesRainActivity_ViewBinding implements Unbinder {
    private RedEnvelopesRainActivity target;

    /**
     * Kept so unbind can detach the click listener from the back button.
     */
    private View backBtn;

    @UiThread
    public RedEnvelopesRainActivity_ViewBinding(final RedEnvelopesRainActivity target, View source) {
        this.target = target;

        View view;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
        backBtn = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a rapid
        // double tap does not run onClick twice.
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
        RedEnvelopesRainActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mContainer = null;

        backBtn.setOnClickListener(null);
        backBtn = null;
    }
}
