/*
 * ButterKnife-style view binding for ShopPresentActivity. The constructor stores the title
 * TextView into target.mTitle and routes back-button clicks to target.onClick through a debouncing
 * listener. unbind may run only once; it clears those references and the click listener.
 */
package com.pellebex.redpacketrain.module.user.present.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class ShopPresentActivity_ViewBinding implements Unbinder {
    private ShopPresentActivity target;

    private View backBtnView;

    @UiThread
    public ShopPresentActivity_ViewBinding(final ShopPresentActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
        backBtnView = view;
        // The debouncing listener ignores rapid repeat taps, so onClick is not fired twice for one
        // quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopPresentActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;

        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
