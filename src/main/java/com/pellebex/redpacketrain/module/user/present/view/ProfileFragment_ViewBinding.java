/*
 * Connects ProfileFragment to its layout. The constructor fills eight display fields and the
 * confirm button, and routes the confirm, back and guide clicks to onClick through debounced
 * listeners. It keeps each clicked view so unbind can detach it. unbind clears the fields and
 * listeners, and throws if called twice.
 */
package com.pellebex.redpacketrain.module.user.present.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class ProfileFragment_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind and used to detect a repeat call.
     */
    private ProfileFragment target;
    private View viewConfirm;
    private View viewBackBtn;
    private View viewIconGuide;

    @UiThread
    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        View view;
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.range = Utils.findRequiredViewAsType(source, R.id.range, "field 'range'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        // confirm is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
        // Throws if the view with this id is not a Button.
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Back and guide are click targets only and get no field.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
        viewBackBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_guide, "method 'onClick'");
        viewIconGuide = view;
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
        ProfileFragment target = this.target;
        // Fails rather than touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.time = null;
        target.range = null;
        target.description = null;
        target.contentView = null;
        target.title = null;
        target.topImage = null;
        target.addressTv = null;
        target.confirm = null;

        // Removing each listener lets the views drop their reference to the fragment.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
        viewIconGuide.setOnClickListener(null);
        viewIconGuide = null;
    }
}
