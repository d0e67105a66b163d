/*
 * Presenter for the food list screen. It fetches regions, categories and pages of foods, and hands
 * each result to the matching IFoodsView method. Each load is a separate request through
 * BasePresenter.request with a PageApiObserver; the observer's untyped result is cast to the
 * expected list type.
 */
package com.pellebex.redpacketrain.module.info.food.presenter;

import com.pellebex.redpacketrain.bean.info.Category;
import com.pellebex.redpacketrain.bean.info.Region;
import com.pellebex.redpacketrain.bean.info.gz.Food;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.module.info.food.impl.IFoodsView;

import java.util.List;
import java.util.Map;

public class FoodsPresenter extends BasePresenter<IFoodsView> {

    public FoodsPresenter(IFoodsView view) {
        super(view);
    }

    //加载地区信息
    public void loadRegions() {
        request(apiService.getRegionsOfGuangZhou(), new PageApiObserver() {
            @Override
            protected void handleData(Object t) {
                deliverRegions((List<Region>) t);
            }

            protected void deliverRegions(List<Region> regions) {
                view.showRegions(regions);
            }
        });
    }

    //加载分类信息
    public void loadCategories() {
        request(apiService.getCategories(6), new PageApiObserver() {
            @Override
            protected void handleData(Object t) {
                deliverCategories((List<Category>) t);
            }

            protected void deliverCategories(List<Category> categories) {
                view.showCategories(categories);
            }
        });
    }

    //加载美食信息
    public void loadFoods(Map<String, String> map, final int position, final int size) {
        request(apiService.getFoods(map, position, size), new PageApiObserver() {
            @Override
            protected void handleData(Object t) {
                deliverFoods((List<Food>) t);
            }

            @Override
            protected void showErrorToast(String message) {
                // When a load fails, the error toast is shown first and then showFoods receives
                // null. The view's showFoods must therefore accept null, which marks a failed load
                // as opposed to an empty list.
                super.showErrorToast(message);
                view.showFoods(null);
            }

            protected void deliverFoods(List<Food> foods) {
                view.showFoods(foods);
            }
        });
    }
}
