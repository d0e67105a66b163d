/*
 * Parcelable lottery result holding a numeric type, prize name, logo, price text, a share marker
 * and a count. The read order in the constructor and the write order in writeToParcel are kept
 * identical so the object can cross Android components intact.
 */
package com.pellebex.redpacketrain.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 抽奖结果
 */
public class Lottery implements Parcelable {
    /**
     * A plain int code; this class gives no meaning to its values.
     */
    private int type;
    private String prizeName;
    private String logo;
    /**
     * Price is kept as text, not as a number, so it is carried as it arrived.
     */
    private String price;
    /**
     * Kept as an int rather than a boolean and parceled with writeInt, so any value passes through
     * unchanged.
     */
    private int isShare;
    private int count;

    /**
     * Reads int, three strings, then two ints. This must match writeToParcel step for step.
     */
    protected Lottery(Parcel in) {
        type = in.readInt();
        prizeName = in.readString();
        logo = in.readString();
        price = in.readString();
        isShare = in.readInt();
        count = in.readInt();
    }

    public static final Creator<Lottery> CREATOR = new Creator<Lottery>() {
        @Override
        public Lottery createFromParcel(Parcel in) {
            return new Lottery(in);
        }

        @Override
        public Lottery[] newArray(int size) {
            return new Lottery[size];
        }
    };

    public int getType() {
        return type;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public String getLogo() {
        return logo;
    }

    public String getPrice() {
        return price;
    }

    public int getIsShare() {
        return isShare;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(prizeName);
        dest.writeString(logo);
        dest.writeString(price);
        dest.writeInt(isShare);
        dest.writeInt(count);
    }
}
