/*
 * Binds IntergralRecordActivity's title, list and refresh layout from its layout and sends
 * back-button taps to onViewClicked. unbind clears those fields and the listener, and it throws if
 * called twice.
 */
package com.pellebex.redpacketrain.module.orders.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class IntergralRecordActivity_ViewBinding implements Unbinder {
    private IntergralRecordActivity target;

    private View viewBackBtn;

    @UiThread
    public IntergralRecordActivity_ViewBinding(final IntergralRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the layout lacks the id or holds another view
        // type, so all three ids must exist.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        viewBackBtn = view;
        // Rapid repeated taps are collapsed into one, so finish is not triggered twice by a double
        // tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        IntergralRecordActivity target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Detaching the listener drops its reference to the activity.
        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
    }
}
