/*
 * Lists activities for one area under one parent type, as a page inside MeetingAdapter. The
 * ListFragment base supplies the adapter, presenter, items, paging and refreshType. This class
 * reads its area id from the arguments and asks ActivitiesPresenter for pages filtered by that
 * area and the inherited tabId. It merges each response into items before giving them to the
 * adapter, and ignores sub-tabs.
 */
package com.pellebex.redpacketrain.module.info.activities.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.Tab;
import com.pellebex.redpacketrain.bean.info.gz.Activity;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.base.RefreshType;
import com.pellebex.redpacketrain.module.info.activities.presenter.ActivitiesPresenter;
import com.pellebex.redpacketrain.module.info.activities.adapter.ActivitiesAdapter;
import com.pellebex.redpacketrain.module.info.activities.impl.IActivitiesView;
import com.pellebex.redpacketrain.module.info.base.view.ListFragment;

import java.util.List;

/**
 * 展会列表
 */

public class DataFragment extends ListFragment<ActivitiesAdapter, ActivitiesPresenter, Activity> implements IActivitiesView {

    private int areaId;

    /**
     * The tabId and parentName entries are not read in onCreate: loadData uses an inherited tabId,
     * and onItemClick reads parentName on every tap.
     */
    public static DataFragment newInstance(String title, int parentId, int areaId) {
        DataFragment fragment = new DataFragment();
        Bundle arguments = new Bundle();
        arguments.putString("parentName", title);
        arguments.putInt("tabId", parentId);
        arguments.putInt("areaId", areaId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        areaId = getArguments().getInt("areaId");
    }

    @Override
    protected ActivitiesAdapter createAdapter() {
        return new ActivitiesAdapter();
    }

    @Override
    protected ActivitiesPresenter createPresenter() {
        return new ActivitiesPresenter(this);
    }

    @Override
    protected void onItemClick(int position) {
        // Opens the site screen with the parent title, the tapped activity's city id and its type
        // id.
        ActivityStack.startSiteActivityByIds(getArguments().getString("parentName"), items.get(position).getConsultationCityId(), items.get(position).getTypeId());

    }

    @Override
    protected void loadData() {
        // Filters by this page's area and the parent tab, and uses the base's page and pageSize.
        presenter.loadActivities(areaId, tabId, page, pageSize);
    }

    /**
     * No sub-tabs are requested by this fragment, so nothing arrives here.
     */
    @Override
    public void showSubTabs(List<Tab> tabs) {

    }

    @Override
    public void showActivities(List<Activity> list) {
        // A null result leaves items as they are, and the adapter is still refreshed with them and
        // its load-more completed.
        if (list != null) {
            if (RefreshType.REFRESH == refreshType) items.clear();
            items.addAll(list);
        }

        ((ActivitiesAdapter) adapter).setItems(items);
        ((ActivitiesAdapter) adapter).loadMoreComplete();

        // Example: page 3 with 20 per page expects up to 60 items; holding 55 means the last page
        // was short, so load-more ends.
        if (page * pageSize > items.size()) ((ActivitiesAdapter) adapter).loadMoreEnd();
        if (items.size() == 0) {
            // The empty-state view is inflated against the list's parent so that its layout params
            // fit there.
            View emptyView = LayoutInflater.from(context).inflate(R.layout.search_empty_layout, (ViewGroup) getRecyclerView().getParent(), false);
            ((ActivitiesAdapter) adapter).setEmptyView(emptyView);
        }
    }

}
