/*
 * Shows one paged list of wiki entries for a tab. loadData asks WikisPresenter for the current
 * page, and showWikis merges the result into items and sets the adapter's load-more and empty
 * states. selectedTypeId is written by RxEventConsumer from key-1 bus events.
 */
package com.pellebex.redpacketrain.module.info.wiki.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.RxEvent;
import com.pellebex.redpacketrain.bean.info.gz.Wiki;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.base.RefreshType;
import com.pellebex.redpacketrain.framework.utils.RxBus;
import com.pellebex.redpacketrain.module.info.base.view.ListFragment;
import com.pellebex.redpacketrain.module.info.wiki.adapter.WikisAdapter;
import com.pellebex.redpacketrain.module.info.wiki.contract.WikisView;
import com.pellebex.redpacketrain.module.info.wiki.presenter.WikisPresenter;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

/**
 * WikisFragment
 * 维基列表
 */
public class WikisFragment extends ListFragment<WikisAdapter, WikisPresenter, Wiki> implements WikisView {
    /**
     * Package-private so RxEventConsumer can write it. It stays 0 until a key-1 event arrives.
     */
    int selectedTypeId;

    public static WikisFragment newInstance(int tabId) {
        WikisFragment fragment = new WikisFragment();
        Bundle args = new Bundle();
        args.putInt("tabId", tabId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected WikisPresenter createPresenter() {
        return newWikisPresenter();
    }

    @Override
    protected WikisAdapter createAdapter() {
        return newWikisAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription is disposed at DESTROY_VIEW through RxLifecycle.
        RxBus.getInstance().observe(RxEvent.class)
                .compose(this.<RxEvent>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(RxEventConsumer.create(this));
    }

    /**
     * These factory hooks let a subclass supply another adapter or presenter.
     */
    protected WikisAdapter newWikisAdapter() {
        return new WikisAdapter();
    }

    protected WikisPresenter newWikisPresenter() {
        return new WikisPresenter(this);
    }

    @Override
    protected void onItemClick(int position) {
        ActivityStack.startSiteActivityByIds(selectedTypeId == items.get(position).getTypeId() ? "" : "",
                items.get(position).getConsultationInfoId(), items.get(position).getTypeId());
    }

    @Override
    protected void loadData() {
        presenter.loadWikis(tabId, page, pageSize);
    }

    @Override
    public void showWikis(List<Wiki> wikis) {
        // A null list means the request failed, and items are kept as they are. On success, a
        // REFRESH replaces items and any other refresh type appends the page. Either way, the
        // adapter is refreshed and load-more completed.
        if (null != wikis) {
            if (RefreshType.REFRESH == refreshType) {
                items.clear();
            }
            items.addAll(wikis);
        }
        adapter.setItems(items);
        adapter.loadMoreComplete();

        // Load-more ends when fewer items exist than page times pageSize. For example, with page 2
        // and pageSize 10, 15 items give 20 > 15 and end it, while 20 items keep it open.
        if (page * pageSize > items.size()) {
            adapter.loadMoreEnd();
        }
        // An empty list installs the empty layout, inflated against the recycler's parent but not
        // attached to it.
        if (items.size() == 0) {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.search_empty_layout, (ViewGroup) getRecyclerView().getParent(), false);
            adapter.setEmptyView(emptyView);
        }
    }
}
