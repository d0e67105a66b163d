/*
 * Shows a swipe-refreshable, endlessly paged list of activities, plus two buttons that open a
 * MeetingFragment for a matching sub-tab. onCreateView binds views, creates the presenter and
 * starts the first load; onRefresh, onLoadMore and onSupportVisible change page and refreshType
 * and call loadData again. Presenter results come back through showSubTabs and showActivities,
 * which share the tabs, activities, page and refreshType state with those triggers.
 */
package com.pellebex.redpacketrain.module.info.activities.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.Tab;
import com.pellebex.redpacketrain.bean.info.gz.Activity;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.base.RefreshType;
import com.pellebex.redpacketrain.module.info.activities.presenter.ActivitiesPresenter;
import com.pellebex.redpacketrain.module.info.activities.adapter.ActivitiesAdapter;
import com.pellebex.redpacketrain.module.info.activities.impl.IActivitiesView;
import com.pellebex.redpacketrain.module.info.view.VitalityFragment;
import com.talmevan.recyclerviewadapter.OnItemClickListener;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 同城-活动
 */

public class ActivitiesFragment extends BaseMVPFragment implements IActivitiesView {

    private static final String TAB_ID = "";

    @BindView(R.id.filter_view)
    LinearLayout filterView;

    @BindView(R.id.activities_view)
    LinearLayout activitiesView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Parent id read from the arguments and sent to loadSubTabs.
     */
    private int tabId;

    /**
     * Null until the first sub-tab response arrives; loadData checks this to request sub-tabs only
     * then, and onClick finds nothing to open before it is set.
     */
    private List<Tab> tabs;
    /**
     * Rows gathered across all loaded pages; the adapter is given this same list on each update,
     * so click positions index it directly.
     */
    private List<Activity> activities;

    private ActivitiesPresenter presenter;
    private ActivitiesAdapter adapter;

    /**
     * 1-based page index: onLoadMore raises it before requesting, and a failed load lowers it
     * back.
     */
    private int page;
    private int pageSize;
    /**
     * Type id of the first matching sub-tab found in showSubTabs; it stays 0 until a tab matches.
     */
    private int selectedTypeId;

    /**
     * The tab id goes into the argument bundle, so onCreate can read it back, even after the
     * fragment is recreated.
     */
    public static ActivitiesFragment newInstance(int tabId) {
        ActivitiesFragment fragment = new ActivitiesFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(TAB_ID, tabId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance; without arguments getArguments returns null and
        // this line throws.
        tabId = getArguments().getInt(TAB_ID);
        activities = new ArrayList<>();
        page = 1;
        // Page size is also used in showActivities to decide when the last page has been reached.
        pageSize = 30;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = LayoutInflater.from(context).inflate(R.layout.fragment_filter, container, false);
        unbinder = ButterKnife.bind(this, root);
        initViews();

        // Created after the views are bound and before loadData, which calls into it at once.
        presenter = new ActivitiesPresenter(this);

        // REFRESH makes the first response replace the list rather than append to it.
        refreshType = RefreshType.REFRESH;
        loadData();

        return root;
    }

    private void initViews() {
        // The fragment_filter layout also holds a filter section; only the activity list is shown
        // here.
        filterView.setVisibility(View.GONE);
        activitiesView.setVisibility(View.VISIBLE);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(Color.parseColor("#ff3355"));

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ActivitiesAdapter();
        // Load-more requests at the list end come back to onLoadMore.
        adapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
                // Opens the site screen with the tapped activity's city id and type id.
                ActivityStack.startSiteActivityByIds(selectedTypeId == activities.get(position).getTypeId() ? "" : "", activities.get(position).getConsultationCityId(), activities.get(position).getTypeId());
            }

        });
    }

    private void loadData()  {
        // Sub-tabs are requested only while none are stored, so refreshes and later pages reuse
        // them; if the response was null, the request is repeated on each load.
        if (tabs == null) presenter.loadSubTabs(tabId);
        // Region and type are both passed as 0 here, while DataFragment passes a real area id and
        // tab id.
        presenter.loadActivities(0, 0, page, pageSize);
    }

    /**
     * Each button looks through the loaded sub-tabs for the first tab with a given name and, if
     * one is found, pushes a MeetingFragment for it onto the parent; the parent must be a
     * VitalityFragment or the cast throws.
     */
    @OnClick({R.id.btn_meeting, R.id.btn_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_meeting:
                Tab tab1 = null;
                if (tabs != null && tabs.size() > 0) {
                    for (Tab tab : tabs) {
                        if (tab.getTypeName().equals("")) {
                            tab1 = tab;
                            break;
                        }
                    }
                }
                if (tab1 != null)
                    ((VitalityFragment) getParentFragment()).start(MeetingFragment.newInstance(tab1.getTypeName(), tab1.getConsultationTypeId()));
                break;
            case R.id.btn_city:
                Tab tab2 = null;
                if (tabs != null && tabs.size() > 0) {
                    for (Tab tab : tabs) {
                        if (tab.getTypeName().equals("")) {
                            tab2 = tab;
                            break;
                        }
                    }
                }
                if (tab2 != null)
                    ((VitalityFragment) getParentFragment()).start(MeetingFragment.newInstance(tab2.getTypeName(), tab2.getConsultationTypeId()));
                break;
        }
    }

    /**
     * Stores the list even when it is null or empty, then takes the first tab whose name matches
     * as the selected type and stops; if none matches, selectedTypeId keeps its earlier value.
     */
    @Override
    public void showSubTabs(List<Tab> tabs) {
        this.tabs = tabs;
        if (tabs != null && tabs.size() > 0) {
            for (Tab tab : tabs) {
                if (tab.getTypeName().equals("")) {
                    selectedTypeId = tab.getConsultationTypeId();
                    return;
                }
            }
        }
    }

    @Override
    public void showActivities(List<Activity> list) {
        // On a refresh, a non-null result replaces the held rows; on a load-more, it is appended
        // to them.
        if (list != null) {
            if (RefreshType.REFRESH == refreshType) {
                activities.clear();
            }
            activities.addAll(list);
        } else if (RefreshType.LOAD == refreshType) {
            page--;
            adapter.loadMoreFailed();
            return;
        }

        adapter.setItems(activities);
        adapter.loadMoreComplete();

        // Trace: page 2 with 30 per page expects up to 60 rows; holding 40 means the last page was
        // short, so loading ends, while holding exactly 60 leaves load-more open.
        if (page * pageSize > activities.size()) adapter.loadMoreEnd();
        // With no rows at all, an empty-state view is inflated against the list's parent and shown
        // by the adapter.
        if (activities.size() == 0) {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.search_empty_layout, (ViewGroup) recyclerView.getParent(), false);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging to the first page; the stored sub-tabs are kept.
        page = 1;
        refreshType = RefreshType.REFRESH;
        loadData();
    }

    @Override
    public void onLoadMore() {
        refreshType = RefreshType.LOAD;
        // The page is raised before the request so loadData asks for the next page; showActivities
        // lowers it again on failure.
        page++;
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Gives the bound views to the BaseView contract.
     */
    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Every time the fragment becomes visible it reloads from page 1, and the response
        // replaces the loaded rows.
        onRefresh();
    }
}
