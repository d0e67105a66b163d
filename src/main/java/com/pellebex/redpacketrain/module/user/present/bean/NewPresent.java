/*
 * Read-only data holder for a recommended gift coupon, with its shop and category as nested types.
 * Nothing in the class assigns a field, so the values are filled from outside and stay null
 * otherwise. Unlike the Shop class, ShopBean is not Parcelable, and it also carries a logo URL.
 */
package com.pellebex.redpacketrain.module.user.present.bean;

/**
 * 推荐礼券详情
 */
public class NewPresent {
    private String sn;
    private String name;
    private String descp;
    private String endTime;
    private ShopBean shop;
    private CategoryBean category;

    public String getSn() {
        return sn;
    }

    public String getName() {
        return name;
    }

    public String getDescp() {
        return descp;
    }

    public String getEndTime() {
        return endTime;
    }

    public ShopBean getShop() {
        return shop;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public static class ShopBean {
        private String name;
        private String address;
        private String lng;
        private String lat;
        private String logoUrl;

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
    }

    public static class CategoryBean {
    }
}
