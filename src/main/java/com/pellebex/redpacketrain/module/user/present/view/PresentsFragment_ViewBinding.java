/*
 * Connects PresentsFragment to its layout. The constructor looks up five views into the fragment's
 * fields and routes six clickable views to its onClick through debounced listeners. It keeps those
 * clickable views so unbind can detach them, and unbind also clears the fragment's fields. Binding
 * must happen before the fragment touches any bound field; calling unbind a second time throws.
 */
package com.pellebex.redpacketrain.module.user.present.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class PresentsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeat unbind is detected.
     */
    private PresentsFragment target;

    /**
     * Kept only so unbind can remove each click listener.
     */
    private View viewTabUsing;
    private View viewTabUsed;
    private View viewTabExpired;
    private View viewTabFilter;
    private View viewBackBtn;
    private View viewScan;

    @UiThread
    public PresentsFragment_ViewBinding(final PresentsFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or is not a RadioButton, so the layout must contain every
        // id bound here.
        target.usingBtn = Utils.findRequiredViewAsType(source, R.id.using_btn, "field 'usingBtn'", RadioButton.class);
        target.usedBtn = Utils.findRequiredViewAsType(source, R.id.used_btn, "field 'usedBtn'", RadioButton.class);
        target.expiredBtn = Utils.findRequiredViewAsType(source, R.id.expired_btn, "field 'expiredBtn'", RadioButton.class);
        target.filterBtn = Utils.findRequiredViewAsType(source, R.id.filter_btn, "field 'filterBtn'", RadioButton.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
        viewBackBtn = view;
        // The debouncing listener drops rapid repeat clicks, so one tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The click target tab_using is a different id from the radio button using_btn bound
        // above; the same split holds for the other tabs.
        view = Utils.findRequiredView(source, R.id.tab_using, "method 'onClick'");
        viewTabUsing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_used, "method 'onClick'");
        viewTabUsed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_expired, "method 'onClick'");
        viewTabExpired = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_filter, "method 'onClick'");
        viewTabFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Scan clicks go through the same onClick, which checks the camera permission first.
        view = Utils.findRequiredView(source, R.id.scan, "method 'onClick'");
        viewScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears the fields first, then detaches and drops the stored views, so the views no longer
     * hold the fragment through their listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        PresentsFragment target = this.target;
        // A second unbind fails instead of running on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.usingBtn = null;
        target.usedBtn = null;
        target.expiredBtn = null;
        target.filterBtn = null;
        target.container = null;

        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
        viewTabUsing.setOnClickListener(null);
        viewTabUsing = null;
        viewTabUsed.setOnClickListener(null);
        viewTabUsed = null;
        viewTabExpired.setOnClickListener(null);
        viewTabExpired = null;
        viewTabFilter.setOnClickListener(null);
        viewTabFilter = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
    }
}
