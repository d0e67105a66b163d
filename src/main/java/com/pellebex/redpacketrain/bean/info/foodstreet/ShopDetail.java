/*
 * Carries a shop's detail data: string coordinates, star level and price as in Shop, plus a banner
 * image, business hours and a list of Food items. There are no setters or Parcel support, so the
 * fields can be filled only by reflection.
 */
package com.pellebex.redpacketrain.bean.info.foodstreet;

import java.util.List;

/**
 * 美食街--商家详情
 */
public class ShopDetail {
    private String shopName;
    private String address;
    private String lng;
    private String lat;
    private String bannerImg;
    private String businessTime;
    private String starLevel;
    private String suggestPrice;
    /**
     * getFoods returns this list object itself, so callers share it and can modify it. It stays
     * null if never filled.
     */
    private List<Food> foods;

    public String getShopName() {
        return shopName;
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

    public String getBannerImg() {
        return bannerImg;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public String getSuggestPrice() {
        return suggestPrice;
    }

    public List<Food> getFoods() {
        return foods;
    }
}
