/*
 * Callbacks a delicacies screen implements so its presenter can hand over the category and region
 * lists it loaded.
 */
package com.pellebex.redpacketrain.module.delicacies.contract;

import com.pellebex.redpacketrain.bean.info.Category;
import com.pellebex.redpacketrain.bean.info.Region;
import com.pellebex.redpacketrain.framework.base.BaseView;

import java.util.List;

public interface DelicaciesView extends BaseView {

    void showCategories(List<Category> categories);
    void showRegions(List<Region> regions);
}
