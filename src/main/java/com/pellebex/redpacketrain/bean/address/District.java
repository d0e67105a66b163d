/*
 * Leaf level of the region tree, adding an area id and area name to the Region fields. Its parcel
 * form is the Region fields followed by these two.
 */
package com.pellebex.redpacketrain.bean.address;

import android.os.Parcel;

/**
 * 区县
 */
public class District extends Region {
    private int areaId;
    private String areaName;

    protected District(Parcel in) {
        // Reads the Region fields first, matching the super call at the start of writeToParcel.
        super(in);
        areaId = in.readInt();
        areaName = in.readString();
    }

    public static final Creator<District> CREATOR = new Creator<District>() {
        @Override
        public District createFromParcel(Parcel in) {
            return new District(in);
        }

        @Override
        public District[] newArray(int size) {
            return new District[size];
        }
    };

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must precede the district's own fields so that the constructor's super(in) finds them
        // first.
        super.writeToParcel(dest, flags);
        dest.writeInt(areaId);
        dest.writeString(areaName);
    }
}
