/*
 * Contract for the region-tab screen: the presenter delivers the region list, and the view reacts
 * when a tab is picked in the grid popup.
 */
package com.pellebex.redpacketrain.module.info.activities.impl;

import com.pellebex.redpacketrain.bean.info.Region;
import com.pellebex.redpacketrain.framework.base.BaseView;
import com.pellebex.redpacketrain.module.info.view.GridPopupWindow;

import java.util.List;

public interface MeetingView extends BaseView, GridPopupWindow.OnTabSelectedListener {

    void showRegions(List<Region> regions);

}
