/*
 * Read-only list item for a shop: id, name, address, position, logo, store, and whether it has
 * coupons or events. Longitude and latitude are kept as strings, so any numeric use needs parsing.
 * The store type is ShopBean's nested StoreBean rather than one defined here.
 */
package com.pellebex.redpacketrain.bean.shoppinggo;

/**
 * 商场/商铺列表项
 */
public class MallBean {
    private int shopId;
    private String name;
    private String address;
    private String lng;
    private String lat;
    private String logoUrl;
    private ShopBean.StoreBean store;
    private boolean hasCoupon;
    private boolean hasEvent;

    public int getShopId() {
        return shopId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public ShopBean.StoreBean getStore() {
        return store;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public boolean isHasEvent() {
        return hasEvent;
    }
}
