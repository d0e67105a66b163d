/*
 * Connects the views of the home layout to HomeFragment's fields and routes clicks on the title
 * bar, scan and search views to HomeFragment.onClick(). The constructor looks up each required
 * view by id and gives three of them a DebouncingOnClickListener. unbind() clears the fields and
 * listeners and works once; a second call throws IllegalStateException.
 */
package com.pellebex.redpacketrain.module.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View titleBarView;
    private View scanView;
    private View searchView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // The lookup throws if the id is missing or has another type, and the quoted text names
        // the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.redButton = Utils.findRequiredViewAsType(source, R.id.red_button, "field 'redButton'", ImageButton.class);
        // The title bar is both a bound field and a click source, so it is found once and then
        // cast.
        View view = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar' and method 'onClick'");
        target.titleBar = Utils.castView(view, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
        titleBarView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.scan, "method 'onClick'");
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind() reach the exception above.
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.redButton = null;
        target.titleBar = null;

        // Listeners are removed through the kept references so the views no longer call into the
        // fragment.
        titleBarView.setOnClickListener(null);
        titleBarView = null;
        scanView.setOnClickListener(null);
        scanView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
