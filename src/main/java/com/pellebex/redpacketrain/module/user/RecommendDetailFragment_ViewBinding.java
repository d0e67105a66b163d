/*
 * Connects RecommendDetailFragment's view fields and clicks to an inflated layout. The constructor
 * finds each required view by id, casts it to the field's type and assigns it to the fragment. For
 * the back, address, guide and confirm views it also installs a debouncing listener that forwards
 * to the fragment's single onViewClicked handler. Those four views are kept so unbind can detach
 * their listeners; unbind nulls every field it set and works only once.
 */
package com.pellebex.redpacketrain.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class RecommendDetailFragment_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind; a null value marks the binding as already released.
     */
    private RecommendDetailFragment target;
    /**
     * This and the next three fields exist only so unbind can remove the click listeners it
     * installed.
     */
    private View backBtnView;
    private View addressView;
    private View iconGuideView;
    private View confirmView;

    @UiThread
    public RecommendDetailFragment_ViewBinding(final RecommendDetailFragment target, View source) {
        this.target = target;

        // findRequiredView fails with a message that names the field and method when the layout
        // has no view with this id, so a renamed id shows up at bind time rather than as a later
        // null.
        View view =
                Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
        backBtnView = view;
        // The debouncing listener filters out rapid repeat taps, then hands the view to
        // onViewClicked, which dispatches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are found and cast in one step with findRequiredViewAsType.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.topImage =
                Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
        target.range = Utils.findRequiredViewAsType(source, R.id.range, "field 'range'", TextView.class);
        view =
                Utils.findRequiredView(source, R.id.address_tv, "field 'addressTv' and method 'onViewClicked'");
        target.addressTv = Utils.castView(view, R.id.address_tv, "field 'addressTv'", TextView.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_guide, "field 'iconGuide' and method 'onViewClicked'");
        target.iconGuide =
                Utils.castView(view, R.id.icon_guide, "field 'iconGuide'", LinearLayout.class);
        iconGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.description =
                Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so the field can be nulled first; a second unbind then
        // sees null and throws.
        RecommendDetailFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the view fields lets the old view tree be released after onDestroyView; the
        // fragment must not touch these fields afterwards.
        target.backBtn = null;
        target.title = null;
        target.topImage = null;
        target.range = null;
        target.addressTv = null;
        target.iconGuide = null;
        target.name = null;
        target.time = null;
        target.confirm = null;
        target.description = null;

        // Each listener holds the fragment, so it is removed before the view reference is dropped.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        iconGuideView.setOnClickListener(null);
        iconGuideView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
