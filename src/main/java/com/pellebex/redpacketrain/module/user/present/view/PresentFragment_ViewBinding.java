/*
 * Connects PresentFragment.recyclerView to the R.id.recycler_view view in an inflated layout, and
 * clears that field again on unbind. The constructor fails if the view is missing or of the wrong
 * type. unbind may be called only once, after which the stored target is gone.
 */
package com.pellebex.redpacketrain.module.user.present.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class PresentFragment_ViewBinding implements Unbinder {
    private PresentFragment target;

    @UiThread
    public PresentFragment_ViewBinding(PresentFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not a RecyclerView,
        // so a layout without this id fails here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PresentFragment target = this.target;
        // target is nulled below, so a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
