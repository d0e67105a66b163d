/*
 * Carries one shop list entry: id, name, address, coordinates, cover image, distance, star level
 * and suggested price. Every value except the id is a string, including the coordinates and
 * distance, so numeric use needs parsing. With no setters, the fields can be filled only by
 * reflection.
 */
package com.pellebex.redpacketrain.bean.info.foodstreet;

/**
 * 美食街--商家
 */
public class Shop {
    private int consultationShopId;
    private String shopName;
    private String address;
    private String lng;
    private String lat;
    private String coverImg;
    private String distance;
    private String starLevel;
    private String suggestPrice;

    public int getConsultationShopId() {
        return consultationShopId;
    }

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

    public String getCoverImg() {
        return coverImg;
    }

    public String getDistance() {
        return distance;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public String getSuggestPrice() {
        return suggestPrice;
    }
}
