/*
 * View contract that receives the tab list once the presenter loads it.
 */
package com.pellebex.redpacketrain.module.info.base.contract;

import com.pellebex.redpacketrain.bean.Tab;
import com.pellebex.redpacketrain.framework.base.BaseView;

import java.util.List;

public interface TabsView extends BaseView {
    void showTabs(List<Tab> tabs);
}
