/*
 * View contract for paged activity lists: the presenter pushes sub-tabs and activity pages into
 * it, and it also serves as the swipe-refresh and load-more listener that starts the next request.
 */
package com.pellebex.redpacketrain.module.info.activities.impl;

import android.support.v4.widget.SwipeRefreshLayout;

import com.pellebex.redpacketrain.bean.Tab;
import com.pellebex.redpacketrain.bean.info.gz.Activity;
import com.pellebex.redpacketrain.framework.base.BaseView;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import java.util.List;

/**
 * 同城-活动
 */

public interface IActivitiesView extends SwipeRefreshLayout.OnRefreshListener, BaseView, RecyclerViewAdapter.OnLoadMoreListener {

    void showSubTabs(List<Tab> tabs);
    /**
     * A null list means the request failed, since ActivitiesPresenter passes null from its error
     * path.
     */
    void showActivities(List<Activity> activities);

}
