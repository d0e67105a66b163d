/*
 * Loads the home screen's data: banners, activities, food shops, the top and bottom adverts, and
 * the upgrade check. Each goes through its own request, whose result is cast and handed to the
 * matching IHomeView method. The requests do not depend on each other, so they may be made in any
 * order. Only the shop request reports failure to the view, by passing null.
 */
package com.pellebex.redpacketrain.module.main.presenter;

import com.pellebex.redpacketrain.bean.Upgrade;
import com.pellebex.redpacketrain.bean.home.Activity;
import com.pellebex.redpacketrain.bean.home.Advert;
import com.pellebex.redpacketrain.bean.info.foodstreet.Shop;
import com.pellebex.redpacketrain.bean.pointsmall.Banner;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.base.BasePresenter;
import com.pellebex.redpacketrain.module.main.impl.IHomeView;

import java.util.List;
import java.util.Map;

/**
 * HomePresenter
 * 首页逻辑控制
 */
public class HomePresenter extends BasePresenter<IHomeView> {
    public HomePresenter(IHomeView view) {
        super(view);
    }

    public void loadBanners() {
        request(apiService.getBanners(1), new PageApiObserver() {
            @Override
            protected void handleData(Object result) {
                // Each handleData casts the raw result to the type its view method expects, so a
                // payload of another shape fails here with ClassCastException.
                onBannersLoaded((List<Banner>) result);
            }

            protected void onBannersLoaded(List<Banner> banners) {
                view.showBanners(banners);
            }
        });
    }

    public void loadDeliciousShops(Map<String, String> options) {
        request(apiService.getDeliciousShop(options), new PageApiObserver() {
            @Override
            protected void handleData(Object result) {
                onShopsLoaded((List<Shop>) result);
            }

            @Override
            protected void onFailure(int errorCode, String message) {
                // Base failure handling runs first, and then null tells the view the shop request
                // failed.
                super.onFailure(errorCode, message);
                view.showShops(null);
            }

            protected void onShopsLoaded(List<Shop> shops) {
                view.showShops(shops);
            }
        });
    }

    public void loadUpgrade() {
        request(apiService.checkUpgrade(2, 0), new PageApiObserver() {
            @Override
            protected void handleData(Object result) {
                onUpgradeLoaded((Upgrade) result);
            }

            protected void onUpgradeLoaded(Upgrade upgrade) {
                view.showUpgrade(upgrade);
            }
        });
    }

    /**
     * advertType is final so the anonymous observer can read it when the response arrives.
     */
    public void loadAdvert(final int advertType) {
        request(apiService.getHomeAdvert(advertType), new PageApiObserver() {
            @Override
            protected void handleData(Object result) {
                onAdvertLoaded((Advert) result);
            }

            protected void onAdvertLoaded(Advert advert) {
                // Type 4 goes to the top slot and type 5 to the bottom slot. Any other type is
                // loaded but never shown.
                if (4 == advertType) {
                    view.showTopAdvert(advert);
                } else if (5 == advertType) {
                    view.showBottomAdvert(advert);
                }
            }
        });
    }

    public void loadActivities() {
        request(apiService.getHomeActivities(), new PageApiObserver() {
            @Override
            protected void handleData(Object result) {
                onActivitiesLoaded((List<Activity>) result);
            }

            protected void onActivitiesLoaded(List<Activity> activities) {
                view.showActivities(activities);
            }
        });
    }
}
