/*
 * Represents one attraction list item, built on BaseStringLocation, whose parcelled data comes
 * first. The Parcel constructor calls super(in) before reading its own four fields, and
 * writeToParcel calls super before writing them, so both sides stay aligned. Moving either super
 * call would shift every field that follows.
 */
package com.pellebex.redpacketrain.bean.info;

import android.os.Parcel;

import com.pellebex.redpacketrain.bean.BaseStringLocation;

/**
 * 资讯--景点列表项
 */
public class AttractionsBean extends BaseStringLocation {
    private int consultationSpotsId;
    private int typeId;
    private String coverImg;
    private String consultationDesc;

    protected AttractionsBean(Parcel in) {
        super(in);
        consultationSpotsId = in.readInt();
        typeId = in.readInt();
        coverImg = in.readString();
        consultationDesc = in.readString();
    }

    /**
     * Building through the subclass constructor lets the base data and the four own fields be read
     * back in a single pass over the Parcel.
     */
    public static final Creator<AttractionsBean> CREATOR = new Creator<AttractionsBean>() {
        @Override
        public AttractionsBean createFromParcel(Parcel in) {
            return new AttractionsBean(in);
        }

        @Override
        public AttractionsBean[] newArray(int size) {
            return new AttractionsBean[size];
        }
    };

    public int getConsultationSpotsId() {
        return consultationSpotsId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getConsultationDesc() {
        return consultationDesc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(consultationSpotsId);
        dest.writeInt(typeId);
        dest.writeString(coverImg);
        dest.writeString(consultationDesc);
    }
}
