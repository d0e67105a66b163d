/*
 * Wraps one image URL string in a Parcelable, so FoodDetail and HotelDetail can parcel lists of it
 * with writeTypedList and createTypedArrayList. It reads and writes just that single string.
 */
package com.pellebex.redpacketrain.bean.info.gz;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 详情图片
 */
public class InnerImage implements Parcelable {
    private String imgUrl;

    protected InnerImage(Parcel in) {
        imgUrl = in.readString();
    }

    /**
     * FoodDetail and HotelDetail pass this CREATOR to createTypedArrayList to rebuild their image
     * lists.
     */
    public static final Creator<InnerImage> CREATOR = new Creator<InnerImage>() {
        @Override
        public InnerImage createFromParcel(Parcel in) {
            return new InnerImage(in);
        }

        @Override
        public InnerImage[] newArray(int size) {
            return new InnerImage[size];
        }
    };

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
    }
}
