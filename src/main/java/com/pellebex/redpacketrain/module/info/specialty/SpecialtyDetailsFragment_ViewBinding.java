/*
 * Connects SpecialtyDetailsFragment to its layout. The constructor looks up title, img and details
 * by id, assigns them to the fragment's fields, and sends back_btn clicks to onViewClicked. unbind
 * reverses all of this and may run only once per binding.
 */
package com.pellebex.redpacketrain.module.info.specialty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class SpecialtyDetailsFragment_ViewBinding implements Unbinder {
    private SpecialtyDetailsFragment target;

    private View backBtnView;

    @UiThread
    public SpecialtyDetailsFragment_ViewBinding(final SpecialtyDetailsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the inflated layout or belongs to
        // a different view type, so the layout and the field types must stay in step.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        // The back button has no field on the fragment, so its view is kept here for unbind to
        // detach the listener.
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialtyDetailsFragment target = this.target;
        // A second unbind finds the target already cleared and throws instead of repeating the
        // cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.img = null;
        target.details = null;

        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
