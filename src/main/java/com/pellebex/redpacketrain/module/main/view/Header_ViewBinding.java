/*
 * Connects Header to its inflated layout; ButterKnife.bind in Header creates this binding. It
 * assigns four required views to Header's fields and puts a debouncing click listener on ten
 * shortcut views, each forwarding to Header.onClick. It keeps its own references to those ten
 * views so unbind can detach their listeners and clear both sets of references.
 */
package com.pellebex.redpacketrain.module.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.ui.banner.BannersView;

public class Header_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeat call.
     */
    private Header target;

    /**
     * These are held only so unbind can remove the listeners. The constructor's local variables of
     * the same names shadow them.
     */
    private View streetView;
    private View vitalityView;
    private View guideView;
    private View redActivityView;
    private View pointsMallView;
    private View sceneryView;
    private View hotelView;
    private View moreView;
    private View merchantMoreView;
    private View strategyView;

    /**
     * Must run on the UI thread. Each lookup fails with IllegalStateException if the layout lacks
     * the id or, for the typed lookups, holds a view of another class.
     */
    @UiThread
    public Header_ViewBinding(final Header target, View source) {
        this.target = target;

        // The string arguments only name the field or method in those exception messages.
        target.bannersView = Utils.findRequiredViewAsType(source, R.id.banners_view, "field 'bannersView'", BannersView.class);
        target.activitiesHeader = Utils.findRequiredViewAsType(source, R.id.activities_header, "field 'activitiesHeader'", RelativeLayout.class);
        target.activitiesContainer = Utils.findRequiredViewAsType(source, R.id.activities_container, "field 'activitiesContainer'", FrameLayout.class);
        target.activitiesView = Utils.findRequiredViewAsType(source, R.id.activities_recycler_view, "field 'activitiesView'", RecyclerView.class);


        // Each click view follows the same three steps: look it up, keep it in its field, then
        // attach a listener that passes the clicked view to target.onClick, which switches on its
        // id.
        View streetView = Utils.findRequiredView(source, R.id.street, "method 'onClick'");
        this.streetView = streetView;
        // DebouncingOnClickListener ignores a click that arrives before the re-enable post queued
        // by the previous accepted click has run. The flag for this is shared by all such
        // listeners.
        streetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The listener captures the final constructor parameter target, so it keeps
                // calling the same Header even after unbind clears this.target. Only removing the
                // listener stops it.
                target.onClick(clickedView);
            }
        });

        View vitalityView = Utils.findRequiredView(source, R.id.vitality, "method 'onClick'");
        this.vitalityView = vitalityView;
        vitalityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        View guideView = Utils.findRequiredView(source, R.id.guide, "method 'onClick'");
        this.guideView = guideView;
        guideView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        View redActivityView = Utils.findRequiredView(source, R.id.red_activity, "method 'onClick'");
        this.redActivityView = redActivityView;
        redActivityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        View pointsMallView = Utils.findRequiredView(source, R.id.points_mall, "method 'onClick'");
        this.pointsMallView = pointsMallView;
        pointsMallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        View sceneryView = Utils.findRequiredView(source, R.id.scenery, "method 'onClick'");
        this.sceneryView = sceneryView;
        sceneryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        View hotelView = Utils.findRequiredView(source, R.id.hotel, "method 'onClick'");
        this.hotelView = hotelView;
        hotelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        View moreView = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
        this.moreView = moreView;
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View merchantMoreView = Utils.findRequiredView(source, R.id.merchant_more, "method 'onClick'");
        this.merchantMoreView = merchantMoreView;
        merchantMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View strategyView = Utils.findRequiredView(source, R.id.strategy, "method 'onClick'");
        this.strategyView = strategyView;
        strategyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        Header target = this.target;
        // A second unbind throws rather than quietly passing, because the target reference is
        // already gone.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so the check above catches every later call.
        this.target = null;

        // Header's bound fields become null, so Header code that touches them afterwards gets a
        // NullPointerException.
        target.bannersView = null;
        target.activitiesHeader = null;
        target.activitiesContainer = null;
        target.activitiesView = null;

        // Removing each listener before dropping the reference releases the listeners that hold
        // the Header.
        streetView.setOnClickListener(null);
        streetView = null;
        vitalityView.setOnClickListener(null);
        vitalityView = null;
        guideView.setOnClickListener(null);
        guideView = null;
        redActivityView.setOnClickListener(null);
        redActivityView = null;
        pointsMallView.setOnClickListener(null);
        pointsMallView = null;
        sceneryView.setOnClickListener(null);
        sceneryView = null;
        hotelView.setOnClickListener(null);
        hotelView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        merchantMoreView.setOnClickListener(null);
        merchantMoreView = null;
        strategyView.setOnClickListener(null);
        strategyView = null;
    }
}
