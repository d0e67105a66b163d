/*
 * Fetches the detail of one food by the two ids given to loadDetail and shows it on the view. The
 * result reaches handleData untyped, is cast to FoodDetail and passed to showDetail. Failures are
 * left to PageApiObserver's own handling.
 */
package com.pellebex.redpacketrain.module.info.food.presenter;

import com.pellebex.redpacketrain.bean.info.gz.FoodDetail;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.module.info.food.impl.FoodDetailView;

public class FoodDetailPresenter extends BasePresenter<FoodDetailView> {

    public FoodDetailPresenter(FoodDetailView view) {
        super(view);
    }

    //加载美食详情信息
    public void loadDetail(int cId, int dId) {
        request(apiService.getFoodDetail(cId, dId), new PageApiObserver() {
            @Override
            protected void handleData(Object t) {
                deliverDetail((FoodDetail) t);
            }

            protected void deliverDetail(FoodDetail detail) {
                view.showDetail(detail);
            }

        });
    }
}
