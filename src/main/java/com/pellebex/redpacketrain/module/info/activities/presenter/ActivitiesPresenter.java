/*
 * Fetches sub-tabs and paged activity lists through the inherited apiService and hands each result
 * to the attached IActivitiesView. Sub-tabs are requested by parent id, and activities by region,
 * type, page and page size. A failed activity request reaches the view as a null list, so the view
 * can undo its paging step.
 */
package com.pellebex.redpacketrain.module.info.activities.presenter;

import com.pellebex.redpacketrain.bean.Tab;
import com.pellebex.redpacketrain.bean.info.gz.Activity;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.utils.AppLog;
import com.pellebex.redpacketrain.module.info.activities.impl.IActivitiesView;

import java.util.List;

public class ActivitiesPresenter extends BasePresenter<IActivitiesView> {

    public ActivitiesPresenter(IActivitiesView view) {
        super(view);
    }

    public void loadSubTabs(int parentId) {
        // The parent id is sent as its decimal string, for example 12 becomes "12".
        request(apiService.getTabs(String.valueOf(parentId)), new PageApiObserver<List<Tab>>() {

            @Override
            protected void handleData(List<Tab> list) {
                AppLog.logDebug("The result for get sub tabs of SameCity-Activities ==> " + (list == null ? null : list.toString()));
                view.showSubTabs(list);
            }

        });
    }

    public void loadActivities(int regionId, int typeId , int page, int pageSize) {
        request(apiService.getActivities(regionId, typeId, page, pageSize), new PageApiObserver<List<Activity>>() {

            // The base observer shows the toast first; then showActivities(null) tells the view
            // that this page failed.
            @Override
            protected void showErrorToast(String message) {
                super.showErrorToast(message);
                view.showActivities(null);
            }

            @Override
            protected void handleData(List<Activity> activities) {
                view.showActivities(activities);
            }

        });
    }

}
