/*
 * Loads the tabs under a parent id and hands them to the view's showTabs. The request goes through
 * BasePresenter.request with a PageApiObserver, whose handleData gets an untyped result that is
 * cast to a list of Tab and passed on.
 */
package com.pellebex.redpacketrain.module.info.base.presenter;

import com.pellebex.redpacketrain.bean.Tab;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.module.info.base.contract.TabsView;

import java.util.List;

public class TabsPresenter extends BasePresenter<TabsView> {

    public TabsPresenter(TabsView view) {
        super(view);
    }

    public void loadTabs(String parentId) {
        request(apiService.getTabs(parentId), new PageApiObserver() {
            @Override
            protected void handleData(Object t) {
                deliverTabs((List<Tab>) t);
            }

            protected void deliverTabs(List<Tab> tabs) {
                view.showTabs(tabs);
            }
        });
    }
}
