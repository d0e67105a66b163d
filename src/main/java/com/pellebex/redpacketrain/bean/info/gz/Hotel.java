/*
 * Represents one hotel list entry on top of BaseStringLocation: an id, a type id, and four strings
 * for cover image, phone, star level and suggested price. The Parcel constructor and writeToParcel
 * both handle the base data first and then these six fields in one order. Changing the order on
 * one side only corrupts every field after the change.
 */
package com.pellebex.redpacketrain.bean.info.gz;

import android.os.Parcel;

import com.pellebex.redpacketrain.bean.BaseStringLocation;

/**
 * 资讯--酒店
 */
public class Hotel extends BaseStringLocation {
    private int consultationTrafficId;
    private int typeId;
    private String coverImg;
    private String phone;
    /**
     * Star level and price are kept as strings, so sorting or comparing them numerically needs
     * parsing.
     */
    private String starLevel;
    private String suggestPrice;

    protected Hotel(Parcel in) {
        super(in);
        consultationTrafficId = in.readInt();
        typeId = in.readInt();
        coverImg = in.readString();
        phone = in.readString();
        starLevel = in.readString();
        suggestPrice = in.readString();
    }

    public static final Creator<Hotel> CREATOR = new Creator<Hotel>() {
        @Override
        public Hotel createFromParcel(Parcel in) {
            return new Hotel(in);
        }

        @Override
        public Hotel[] newArray(int size) {
            return new Hotel[size];
        }
    };

    public int getConsultationTrafficId() {
        return consultationTrafficId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getPhone() {
        return phone;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public String getSuggestPrice() {
        return suggestPrice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must run before the own fields are written, because the constructor reads the base data
        // first.
        super.writeToParcel(dest, flags);
        dest.writeInt(consultationTrafficId);
        dest.writeInt(typeId);
        dest.writeString(coverImg);
        dest.writeString(phone);
        dest.writeString(starLevel);
        dest.writeString(suggestPrice);
    }
}
