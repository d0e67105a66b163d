/*
 * Wires a SellerFragment to its inflated layout. The constructor finds each required view by id,
 * stores it in the matching fragment field, and sends back-button clicks through a debouncing
 * listener to onClick. unbind undoes this exactly once, clearing the fields and the listener, and
 * a second call throws.
 */
package com.pellebex.redpacketrain.module.delicacies.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class SellerFragment_ViewBinding implements Unbinder {
    /**
     * unbind clears this field, and a null value marks the bindings as already released.
     */
    private SellerFragment target;

    /**
     * Kept so that unbind can detach the click listener set on it.
     */
    private View backBtnView;

    @UiThread
    public SellerFragment_ViewBinding(final SellerFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error raised when a required view is
        // missing or has another type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTopImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'mTopImage'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
        target.mStarsContainer = Utils.findRequiredViewAsType(source, R.id.stars_container, "field 'mStarsContainer'", LinearLayout.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
        backBtnView = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap on back reaches
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SellerFragment target = this.target;
        // The target is read and then nulled before the fields are cleared, which makes unbind
        // single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTopImage = null;
        target.mName = null;
        target.mPrice = null;
        target.mStarsContainer = null;
        target.mAddress = null;
        target.mTime = null;
        target.mRecyclerView = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
