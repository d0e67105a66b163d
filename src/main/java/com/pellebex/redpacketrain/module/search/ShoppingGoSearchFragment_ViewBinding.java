/*
 * Adds ShoppingGoSearchFragment's own bindings on top of BaseSearchFragment_ViewBinding. super
 * binds the base fields first. Then type_tv is looked up once and used both as the typeTv field
 * and as a click target, while cancel is only a click target. Both are routed through debouncing
 * listeners to onViewClicked(View), which tells them apart by id.
 */
package com.pellebex.redpacketrain.module.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class ShoppingGoSearchFragment_ViewBinding extends BaseSearchFragment_ViewBinding {
    private ShoppingGoSearchFragment target;
    private View typeTvView;
    private View cancelView;

    @UiThread
    public ShoppingGoSearchFragment_ViewBinding(final ShoppingGoSearchFragment target, View source) {
        super(target, source);

        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.type_tv, "field 'typeTv' and method 'onViewClicked'");
        target.typeTv = Utils.castView(view, R.id.type_tv, "field 'typeTv'", TextView.class);
        typeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Clears this class's field and both listeners first and calls super.unbind last, so the
        // base bindings are released after these. A second call throws because target is already
        // null.
        ShoppingGoSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.typeTv = null;
        typeTvView.setOnClickListener(null);
        typeTvView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        super.unbind();
    }
}
