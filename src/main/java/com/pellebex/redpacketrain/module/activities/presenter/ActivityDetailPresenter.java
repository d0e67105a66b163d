/*
 * Loads an activity's detail and its winner list through the inherited apiService and request
 * helper, then forwards each result to the matching ActivityDetailView callback.
 */
package com.pellebex.redpacketrain.module.activities.presenter;

import android.content.Context;

import com.pellebex.redpacketrain.bean.activities.ActivityDetail;
import com.pellebex.redpacketrain.bean.activities.Winner;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.module.activities.contract.ActivityDetailView;

import java.util.List;

public class ActivityDetailPresenter extends BasePresenter<ActivityDetailView> {

    public ActivityDetailPresenter(ActivityDetailView view, Context context) {
        super(view, context);
    }

    public void loadDetail(int type, int id) {
        // Type 0 requests the red-rain detail endpoint and every other type requests the meeting
        // detail endpoint, both keyed by the same id.
        request(type == 0 ? apiService.getActivityRedRainDetail(id) : apiService.getActivityMeetingDetail(id),
                new PageApiObserver<ActivityDetail>() {
            @Override
            protected void handleData(ActivityDetail data) {
                deliverDetail(data);
            }

            protected void deliverDetail(ActivityDetail msg) {
                view.showDetail(msg);
            }
        });
    }

    public void loadWinners(int id) {
        // repeatWhen resubscribes to the winner request one minute after each completion, so
        // showWinners is called again with fresh data for as long as the subscription lives.
        request(apiService.getActivityWinners(id).repeatWhen(RepeatDelayFunction.getInstance()),
                new PageApiObserver<List<Winner>>() {
            @Override
            protected void handleData(List<Winner> data) {
                deliverWinners(data);
            }

            protected void deliverWinners(List<Winner> msg) {
                view.showWinners(msg);
            }
        });
    }
}
