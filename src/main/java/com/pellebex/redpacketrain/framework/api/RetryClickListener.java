/*
 * Click handler for the failure view that PageApiObserver installs as a list's empty view. A click
 * swaps in the loading layout and then asks the page to reload, so progress shows while the new
 * request runs. It relies on the observer's page being set. That holds because the listener is
 * created only after showRetryView has checked the page, its list and its adapter.
 */
package com.pellebex.redpacketrain.framework.api;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pellebex.redpacketrain.R;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

final class RetryClickListener implements View.OnClickListener {
    private final PageApiObserver observer;
    private final RecyclerViewAdapter adapter;

    private RetryClickListener(PageApiObserver observer, RecyclerViewAdapter adapter) {
        this.observer = observer;
        this.adapter = adapter;
    }

    public static View.OnClickListener create(PageApiObserver observer, RecyclerViewAdapter adapter) {
        return new RetryClickListener(observer, adapter);
    }

    @Override
    public void onClick(View v) {
        // Replaced before reload, so the failure view is gone while the request runs.
        adapter.setEmptyView(
                LayoutInflater.from(observer.page.getRecyclerView().getContext())
                        .inflate(R.layout.request_loading_layout, (ViewGroup) observer.page.getRecyclerView().getParent(), false)
        );
        observer.page.reload();
    }
}
