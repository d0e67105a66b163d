/*
 * Requests one page of wiki entries of a type from the API service and forwards the list to
 * WikisView. When the observer reports an error, it passes null instead, so the view can still
 * finish the pending load.
 */
package com.pellebex.redpacketrain.module.info.wiki.presenter;

import com.pellebex.redpacketrain.bean.info.gz.Wiki;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.module.info.wiki.contract.WikisView;

import java.util.List;

/**
 * WikisPresenter
 * 维基列表逻辑控制
 */
public class WikisPresenter extends BasePresenter<WikisView> {
    public WikisPresenter(WikisView view) {
        super(view);
    }

    public void loadWikis(int typeId, int page, int pageSize) {
        request(apiService.getWikis(typeId, page, pageSize), new PageApiObserver() {
            @Override
            protected void handleData(Object result) {
                onWikisLoaded((List<Wiki>) result);
            }

            @Override
            protected void showErrorToast(String errorMsg) {
                // The base toast runs first. Then null tells the view the page failed, and
                // WikisFragment keeps its current items in that case.
                super.showErrorToast(errorMsg);
                view.showWikis(null);
            }

            protected void onWikisLoaded(List<Wiki> wikis) {
                view.showWikis(wikis);
            }
        });
    }
}
