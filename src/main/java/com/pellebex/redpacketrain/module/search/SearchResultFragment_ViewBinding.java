/*
 * Connects SearchResultFragment to its inflated layout. The constructor looks up the required
 * search_et and recycler_view views, stores them in the fragment's fields, and routes back_btn
 * clicks through a debouncing listener to onViewClicked. unbind reverses this by nulling the
 * fields and detaching the click listener; a second call throws IllegalStateException because the
 * first call clears target.
 */
package com.pellebex.redpacketrain.module.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.ui.SuperEditText;

public class SearchResultFragment_ViewBinding implements Unbinder {
    private SearchResultFragment target;
    private View backBtnView;

    @UiThread
    public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source) {
        this.target = target;
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", SuperEditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        // The back button is kept in a field only so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.searchEt = null;
        target.recyclerView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
