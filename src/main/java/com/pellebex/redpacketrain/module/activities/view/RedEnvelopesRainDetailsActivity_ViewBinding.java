/*
 * Wires RedEnvelopesRainDetailsActivity to its layout by filling the title, records list, web view
 * and status fields from the source view. Back-button clicks are routed to onClick with the
 * clicked view, and unbind reverses all of this.
 */
package com.pellebex.redpacketrain.module.activities.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class RedEnvelopesRainDetailsActivity_ViewBinding implements Unbinder {
    private RedEnvelopesRainDetailsActivity target;

    private View backBtn;

    @UiThread
    public RedEnvelopesRainDetailsActivity_ViewBinding(final RedEnvelopesRainDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change shows up at bind time rather than as a null field
        // later.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recordsView = Utils.findRequiredViewAsType(source, R.id.records_view, "field 'recordsView'", RecyclerView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
        backBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so onClick can switch on its id.
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RedEnvelopesRainDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recordsView = null;
        // Clearing the fields drops the activity's references to these views once unbound.
        target.webView = null;
        target.status = null;

        backBtn.setOnClickListener(null);
        backBtn = null;
    }
}
