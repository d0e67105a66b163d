/*
 * Callbacks the detail presenter uses to hand a loaded activity detail and its winner list back to
 * the screen.
 */
package com.pellebex.redpacketrain.module.activities.contract;

import com.pellebex.redpacketrain.bean.activities.ActivityDetail;
import com.pellebex.redpacketrain.bean.activities.Winner;
import com.pellebex.redpacketrain.framework.base.BaseView;

import java.util.List;

public interface ActivityDetailView extends BaseView {
    void showDetail(ActivityDetail detail);

    void showWinners(List<Winner> winners);
}
