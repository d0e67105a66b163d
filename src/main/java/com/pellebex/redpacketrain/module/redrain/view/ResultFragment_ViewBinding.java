/*
 * Connects ResultFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields, and wires the presents, share and back buttons to the
 * fragment's single onClick, which tells them apart by view id. unbind reverses this by clearing
 * the fragment's fields and detaching the listeners. It may run only once per binding.
 */
package com.pellebex.redpacketrain.module.redrain.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class ResultFragment_ViewBinding implements Unbinder {
    private ResultFragment target;

    /**
     * These references let unbind detach the listeners after the fragment's fields are cleared;
     * the back button has no fragment field at all.
     */
    private View viewBackBtn;
    private View viewShare;
    private View viewPresents;

    @UiThread
    public ResultFragment_ViewBinding(final ResultFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the layout lacks the id or the view is of another type.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", ImageView.class);
        target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.presents, "field 'presents' and method 'onClick'");
        target.presents = Utils.castView(view, R.id.presents, "field 'presents'", Button.class);
        viewPresents = view;
        // The debouncing listener filters rapid repeat clicks before it forwards to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", Button.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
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
        ResultFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.result = null;
        target.thumb = null;
        target.name = null;
        target.presents = null;
        target.share = null;

        viewPresents.setOnClickListener(null);
        viewPresents = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
    }
}
