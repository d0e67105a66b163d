/*
 * Parcelable navigation target whose coordinates are kept as strings. It lets a place be handed
 * between Android components, with address, name, longitude and latitude written and read back in
 * one fixed order. It has no setters and no equals override, so values are fixed once built and
 * comparison is by identity.
 */
package com.pellebex.redpacketrain.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 导航目标位置（经纬度为字符串）
 */
public class BaseStringLocation implements Parcelable {
    private String address;
    private String name;
    /**
     * Coordinates are stored as given text and never parsed here, so malformed values pass through
     * unchanged.
     */
    private String lng;
    private String lat;

    public BaseStringLocation() {
    }

    public BaseStringLocation(String address, String name, String lng, String lat) {
        this.address = address;
        this.name = name;
        this.lng = lng;
        this.lat = lat;
    }

    /**
     * All four fields are strings. A change in order relative to writeToParcel would not fail; it
     * would silently swap values, for example longitude into latitude.
     */
    protected BaseStringLocation(Parcel in) {
        address = in.readString();
        name = in.readString();
        lng = in.readString();
        lat = in.readString();
    }

    public static final Creator<BaseStringLocation> CREATOR = new Creator<BaseStringLocation>() {
        @Override
        public BaseStringLocation createFromParcel(Parcel in) {
            return new BaseStringLocation(in);
        }

        @Override
        public BaseStringLocation[] newArray(int size) {
            return new BaseStringLocation[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(name);
        dest.writeString(lng);
        dest.writeString(lat);
    }
}
