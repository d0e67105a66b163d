/*
 * Binds RecommendFragment's own views on top of those bound by BaseRvFragment_ViewBinding, and
 * routes the back button to onViewClicked. The constructor runs the base binding first. unbind
 * clears this class's fields and listener, then hands over to the base unbind. A second unbind
 * throws.
 */
package com.pellebex.redpacketrain.module.user;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.base.BaseRvFragment_ViewBinding;

public class RecommendFragment_ViewBinding extends BaseRvFragment_ViewBinding {
    private RecommendFragment target;

    private View backBtnView;

    @UiThread
    public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
        // The base binding runs first so inherited fields are set before this class adds its own.
        super(target, source);

        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        View view;
        // back_btn is bound only for its click and no fragment field holds it, so backBtnView
        // keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        backBtnView = view;
    }

    @Override
    public void unbind() {
        // The local copy lets the field be nulled at once, so a repeated unbind fails fast.
        RecommendFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.ll = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        backBtnView.setOnClickListener(null);
        backBtnView = null;

        // Called last, after this class has cleared its fields and listener.
        super.unbind();
    }
}
