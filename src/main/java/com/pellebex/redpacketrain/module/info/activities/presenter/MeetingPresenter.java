/*
 * Requests the region list from apiService.getRegionsOfGuangZhou and forwards it unchanged to the
 * MeetingView, which builds one tab per region. No error handler is overridden here, so on failure
 * this presenter calls nothing on the view.
 */
package com.pellebex.redpacketrain.module.info.activities.presenter;

import com.pellebex.redpacketrain.bean.info.Region;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.module.info.activities.impl.MeetingView;

import java.util.List;

/**
 * 展会
 */

public class MeetingPresenter extends BasePresenter<MeetingView> {

    public MeetingPresenter(MeetingView view) {
        super(view);
    }

    public void loadRegions() {
        request(apiService.getRegionsOfGuangZhou(), new PageApiObserver<List<Region>>() {

            @Override
            protected void handleData(List<Region> list) {
                view.showRegions(list);
            }

        });
    }

}
