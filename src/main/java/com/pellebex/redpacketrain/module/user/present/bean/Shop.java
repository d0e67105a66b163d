/*
 * Parcelable shop that a gift coupon applies to, with its name, address and coordinates.
 * writeToParcel and the Parcel constructor must handle the four strings in the same order: name,
 * address, lng, lat. Adding a field means changing both, or later fields are read into the wrong
 * members.
 */
package com.pellebex.redpacketrain.module.user.present.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 礼券适用商家
 */
public class Shop implements Parcelable {
    private String name;
    private String address;
    /**
     * The coordinates are stored as strings and are not parsed here.
     */
    private String lng;
    private String lat;

    protected Shop(Parcel in) {
        name = in.readString();
        address = in.readString();
        lng = in.readString();
        lat = in.readString();
    }

    public static final Creator<Shop> CREATOR = new Creator<Shop>() {
        @Override
        public Shop createFromParcel(Parcel in) {
            return new Shop(in);
        }

        @Override
        public Shop[] newArray(int size) {
            return new Shop[size];
        }
    };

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(lng);
        dest.writeString(lat);
    }
}
