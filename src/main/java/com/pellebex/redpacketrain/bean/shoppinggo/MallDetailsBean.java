/*
 * Bundles one shop with its picture list, coupon list and event list; all four start null and have
 * no setters.
 */
package com.pellebex.redpacketrain.bean.shoppinggo;

import java.util.List;

/**
 * 商场详情
 */
public class MallDetailsBean {
    private ShopBean shop;
    private List<ShopPicsBean> shopPics;
    private List<CouponBean> coupon;
    private List<EventsBean> events;

    public ShopBean getShop() {
        return shop;
    }

    public List<ShopPicsBean> getShopPics() {
        return shopPics;
    }

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public List<EventsBean> getEvents() {
        return events;
    }
}
