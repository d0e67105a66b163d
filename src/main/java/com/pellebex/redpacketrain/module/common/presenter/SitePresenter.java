/*
 * Presenter behind ContentView with two loaders for two API endpoints. Each loader shows a loading
 * toast and sends its request through request() from BasePresenter. On data it cancels the toast
 * and passes one HTML string field to view.showContent, so both paths end in the same view method.
 */
package com.pellebex.redpacketrain.module.common.presenter;

import com.pellebex.redpacketrain.bean.info.foodstreet.FoodDetail;
import com.pellebex.redpacketrain.bean.info.gz.ContentDetail;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.common.contract.ContentView;

public class SitePresenter extends BasePresenter<ContentView> {

    public SitePresenter(ContentView view) {
        super(view);
    }

    /**
     * 获取文章内容
     */
    public void loadContentDetail(int id1, int id2){
        // The loading toast is cancelled only inside handleData, which means it is cleared only
        // when data arrives.
        ToastUtil.showLoading();

        request(apiService.getContentDetail(id1, id2), new PageApiObserver<ContentDetail>() {
            @Override
            protected void handleData(ContentDetail data) {
                ToastUtil.cancelToast();
                // The content string is passed on unchanged; the view renders it as HTML.
                view.showContent(data.getContent());
            }
        });
    }

    /**
     * 获取美食详情
     */
    public void loadFoodDetail(int id){
        ToastUtil.showLoading();

        request(apiService.getFoodDetailOfFoodStreet(id), new PageApiObserver<FoodDetail>() {
            @Override
            protected void handleData(FoodDetail data) {
                ToastUtil.cancelToast();
                // Food details supply their HTML through getFoodContent instead of getContent.
                view.showContent(data.getFoodContent());
            }
        });
    }
}
