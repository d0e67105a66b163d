/*
 * Carries the detail data of one entry as strings: title, address, coordinates, content, a line
 * image, opening time and phone. With no setters or Parcel support, the fields can be filled only
 * by reflection.
 */
package com.pellebex.redpacketrain.bean.info.gz;

/**
 * 资讯--便民服务详情
 */
public class ContentDetail {
    private String title;
    private String address;
    private String lng;
    private String lat;
    private String content;
    private String lineImg;
    private String openTime;
    private String phone;

    public String getTitle() {
        return title;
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

    public String getContent() {
        return content;
    }

    public String getLineImg() {
        return lineImg;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getPhone() {
        return phone;
    }
}
