/*
 * Represents one service list entry. Unlike its siblings, it implements Parcelable directly and
 * keeps its own address and coordinate fields, instead of building on BaseStringLocation. Three
 * ints (id, typeId and type) come first in the Parcel, followed by six strings. The constructor
 * and writeToParcel must list all nine fields in the same order.
 */
package com.pellebex.redpacketrain.bean.info.gz;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 资讯--便民服务
 */
public class Service implements Parcelable {
    private int consultationConvenienceId;
    private int typeId;
    /**
     * A separate int from typeId, and both are parcelled, so a change to one does not affect the
     * other.
     */
    private int type;
    private String title;
    private String address;
    /**
     * Coordinates are strings here, so map or distance use needs parsing.
     */
    private String lng;
    private String lat;
    private String coverImg;
    private String openTime;

    protected Service(Parcel in) {
        consultationConvenienceId = in.readInt();
        typeId = in.readInt();
        type = in.readInt();
        title = in.readString();
        address = in.readString();
        lng = in.readString();
        lat = in.readString();
        coverImg = in.readString();
        openTime = in.readString();
    }

    public static final Creator<Service> CREATOR = new Creator<Service>() {
        @Override
        public Service createFromParcel(Parcel in) {
            return new Service(in);
        }

        @Override
        public Service[] newArray(int size) {
            return new Service[size];
        }
    };

    public int getConsultationConvenienceId() {
        return consultationConvenienceId;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getType() {
        return type;
    }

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

    public String getCoverImg() {
        return coverImg;
    }

    public String getOpenTime() {
        return openTime;
    }

    @Override
    public int describeContents() {
        // Returning 0 tells the framework that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three ints must stay ahead of the strings, matching the reads in the constructor.
        dest.writeInt(consultationConvenienceId);
        dest.writeInt(typeId);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(address);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeString(coverImg);
        dest.writeString(openTime);
    }
}
