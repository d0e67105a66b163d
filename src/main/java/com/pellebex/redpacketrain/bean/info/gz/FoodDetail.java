/*
 * Holds the detail data for one food entry on top of BaseStringLocation: a cover image, opening
 * time, phone and a list of InnerImage. The base data is written and read first, then the three
 * strings, then the list. The constructor and writeToParcel must keep this same order.
 */
package com.pellebex.redpacketrain.bean.info.gz;

import android.os.Parcel;

import com.pellebex.redpacketrain.bean.BaseStringLocation;

import java.util.List;

/**
 * 资讯--美食详情
 */
public class FoodDetail extends BaseStringLocation {
    private String coverImg;
    private String openTime;
    private String phone;
    private List<InnerImage> img;

    protected FoodDetail(Parcel in) {
        super(in);
        coverImg = in.readString();
        openTime = in.readString();
        phone = in.readString();
        // Rebuilt through InnerImage.CREATOR. It comes back null, not empty, when a null list was
        // written.
        img = in.createTypedArrayList(InnerImage.CREATOR);
    }

    public static final Creator<FoodDetail> CREATOR = new Creator<FoodDetail>() {
        @Override
        public FoodDetail createFromParcel(Parcel in) {
            return new FoodDetail(in);
        }

        @Override
        public FoodDetail[] newArray(int size) {
            return new FoodDetail[size];
        }
    };

    public String getCoverImg() {
        return coverImg;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getPhone() {
        return phone;
    }

    public List<InnerImage> getImg() {
        return img;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(coverImg);
        dest.writeString(openTime);
        dest.writeString(phone);
        // The list goes last, matching the read in the constructor.
        dest.writeTypedList(img);
    }
}
