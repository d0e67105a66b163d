/*
 * Loads the Guangzhou region list and the category list through the base presenter's request
 * helper, and forwards each one to the view. The two loads are independent and can run in either
 * order. Each observer casts the untyped payload to the expected list type before passing it on.
 */
package com.pellebex.redpacketrain.module.delicacies.presenter;

import com.pellebex.redpacketrain.bean.info.Category;
import com.pellebex.redpacketrain.bean.info.Region;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.module.delicacies.contract.DelicaciesView;

import java.util.List;

public class DelicaciesPresenter extends BasePresenter<DelicaciesView> {

    public DelicaciesPresenter(DelicaciesView view) {
        super(view);
    }

    public void loadRegions() {
        request(apiService.getRegionsOfGuangZhou(),new PageApiObserver() {
            @Override
            protected void handleData(Object data) {
                // The unchecked cast assumes the payload is a list of Region.
                onRegionsLoaded((List<Region>) data);
            }
            protected void onRegionsLoaded(List<Region> data) {
                view.showRegions(data);
            }
        });
    }

    public void loadCategories() {
        request(apiService.getCategories(10),new PageApiObserver() {
            @Override
            protected void handleData(Object data) {
                // The unchecked cast assumes the payload is a list of Category.
                onCategoriesLoaded((List<Category>) data);
            }

            protected void onCategoriesLoaded(List<Category> data) {
                view.showCategories(data);
            }
        });
    }


}
