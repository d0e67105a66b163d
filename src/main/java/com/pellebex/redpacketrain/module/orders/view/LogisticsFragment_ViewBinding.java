/*
 * Binds LogisticsFragment's title and list views and sends back-button taps to its onClick. unbind
 * clears them and the listener, and a second unbind throws.
 */
package com.pellebex.redpacketrain.module.orders.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class LogisticsFragment_ViewBinding implements Unbinder {
    private LogisticsFragment target;

    private View viewBackBtn;

    @UiThread
    public LogisticsFragment_ViewBinding(final LogisticsFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the field name if the id is missing or the view has another
        // type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
        viewBackBtn = view;
        // Taps inside the debounce window after a first tap are dropped, so the fragment is popped
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view is passed on so that onClick can switch on its id.
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LogisticsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is nulled first, so any later unbind hits the guard above.
        this.target = null;

        target.title = null;
        target.recyclerView = null;

        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
    }
}
