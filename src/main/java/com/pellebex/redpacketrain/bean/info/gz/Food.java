/*
 * Represents one food list entry built on BaseStringLocation, adding an id, a type id, a cover
 * image, opening time and star level. The Parcel constructor reads the base data first through
 * super(in), and writeToParcel writes it first through super, so the five own fields line up on
 * both sides. Any new field must go at the same position in both methods, after the super call.
 */
package com.pellebex.redpacketrain.bean.info.gz;

import android.os.Parcel;

import com.pellebex.redpacketrain.bean.BaseStringLocation;

/**
 * 资讯--美食
 */
public class Food extends BaseStringLocation {
    private int consultationFoodId;
    private int typeId;
    private String coverImg;
    private String openTime;
    private String starLevel;

    protected Food(Parcel in) {
        super(in);
        consultationFoodId = in.readInt();
        typeId = in.readInt();
        coverImg = in.readString();
        openTime = in.readString();
        starLevel = in.readString();
    }

    /**
     * Points unparcelling at this subclass constructor, so the result is a Food carrying both the
     * base data and its own fields.
     */
    public static final Creator<Food> CREATOR = new Creator<Food>() {
        @Override
        public Food createFromParcel(Parcel in) {
            return new Food(in);
        }

        @Override
        public Food[] newArray(int size) {
            return new Food[size];
        }
    };

    public int getConsultationFoodId() {
        return consultationFoodId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getStarLevel() {
        return starLevel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay the first statement, because the constructor reads the base data before
        // consultationFoodId.
        super.writeToParcel(dest, flags);
        dest.writeInt(consultationFoodId);
        dest.writeInt(typeId);
        dest.writeString(coverImg);
        dest.writeString(openTime);
        dest.writeString(starLevel);
    }
}
