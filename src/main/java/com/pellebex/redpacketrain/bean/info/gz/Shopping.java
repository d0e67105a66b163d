/*
 * Represents one shopping list entry on top of BaseStringLocation: an id, a type id, a cover
 * image, a recommend level string and a description. The Parcel constructor reads the base data
 * through super(in) before its own five fields, and writeToParcel writes in that same order.
 * Keeping the two sequences identical is what lets a parcelled Shopping come back intact.
 */
package com.pellebex.redpacketrain.bean.info.gz;

import android.os.Parcel;

import com.pellebex.redpacketrain.bean.BaseStringLocation;

/**
 * 资讯--购物
 */
public class Shopping extends BaseStringLocation {
    private int consultationShoppingId;
    private int typeId;
    private String coverImg;
    /**
     * Kept as a string, so any numeric ranking needs parsing.
     */
    private String recommendLevel;
    private String shoppingDesc;

    protected Shopping(Parcel in) {
        super(in);
        consultationShoppingId = in.readInt();
        typeId = in.readInt();
        coverImg = in.readString();
        recommendLevel = in.readString();
        shoppingDesc = in.readString();
    }

    public static final Creator<Shopping> CREATOR = new Creator<Shopping>() {
        @Override
        public Shopping createFromParcel(Parcel in) {
            return new Shopping(in);
        }

        @Override
        public Shopping[] newArray(int size) {
            return new Shopping[size];
        }
    };

    public int getConsultationShoppingId() {
        return consultationShoppingId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getRecommendLevel() {
        return recommendLevel;
    }

    public String getShoppingDesc() {
        return shoppingDesc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first, mirroring super(in) in the constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(consultationShoppingId);
        dest.writeInt(typeId);
        dest.writeString(coverImg);
        dest.writeString(recommendLevel);
        dest.writeString(shoppingDesc);
    }
}
