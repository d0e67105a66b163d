/*
 * Holds the detail data for one hotel on top of BaseStringLocation: cover image, phone, star
 * level, suggested price and a list of InnerImage. The parcel layout is the base data, then the
 * four strings, then the list. The constructor and writeToParcel must keep this same order.
 */
package com.pellebex.redpacketrain.bean.info.gz;

import android.os.Parcel;

import com.pellebex.redpacketrain.bean.BaseStringLocation;

import java.util.List;

/**
 * 资讯--酒店详情
 */
public class HotelDetail extends BaseStringLocation {
    private String coverImg;
    private String phone;
    private String starLevel;
    private String suggestPrice;
    private List<InnerImage> img;

    protected HotelDetail(Parcel in) {
        super(in);
        coverImg = in.readString();
        phone = in.readString();
        starLevel = in.readString();
        suggestPrice = in.readString();
        // Rebuilt through InnerImage.CREATOR. It comes back null, not empty, when a null list was
        // written, so getImg can return null.
        img = in.createTypedArrayList(InnerImage.CREATOR);
    }

    public static final Creator<HotelDetail> CREATOR = new Creator<HotelDetail>() {
        @Override
        public HotelDetail createFromParcel(Parcel in) {
            return new HotelDetail(in);
        }

        @Override
        public HotelDetail[] newArray(int size) {
            return new HotelDetail[size];
        }
    };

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

    public List<InnerImage> getImg() {
        return img;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(coverImg);
        dest.writeString(phone);
        dest.writeString(starLevel);
        dest.writeString(suggestPrice);
        // Written last, matching the read in the constructor.
        dest.writeTypedList(img);
    }
}
