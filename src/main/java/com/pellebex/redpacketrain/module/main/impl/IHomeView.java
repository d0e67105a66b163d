package com.pellebex.redpacketrain.module.main.impl;

import android.support.v4.widget.SwipeRefreshLayout;

import com.pellebex.redpacketrain.bean.Upgrade;
import com.pellebex.redpacketrain.bean.home.Activity;
import com.pellebex.redpacketrain.bean.home.Advert;
import com.pellebex.redpacketrain.bean.info.foodstreet.Shop;
import com.pellebex.redpacketrain.bean.pointsmall.Banner;
import com.pellebex.redpacketrain.framework.base.BaseView;

import java.util.List;

/**
 * IHomeView
 * 首页接口
 */
public interface IHomeView extends SwipeRefreshLayout.OnRefreshListener, BaseView {
    /**
     * 更新轮播图
     * @param banners List&lt;Banner&gt;  banners
     */
    void showBanners(List<Banner> banners);

    /**
     * 更新活动数据及UI
     * @param activities List&lt;Activity&gt;  活动数据
     */
    void showActivities(List<Activity> activities);

    /**
     * 更新美食数据及UI
     * @param shops List&lt;Shop&gt;  美食店铺数据
     */
    void showShops(List<Shop> shops);


    /**
     * 显示新版本更新提示UI
     * @param upgrade Upgrade 新版本信息
     */
    void showUpgrade(Upgrade upgrade);


    void showTopAdvert(Advert advert);


    void showBottomAdvert(Advert advert);
}
