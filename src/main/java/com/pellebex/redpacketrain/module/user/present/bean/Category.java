/*
 * Parcelable holder for a category name. The only constructor reads from a Parcel, so instances
 * come from CREATOR, and writeToParcel writes the same single string that constructor reads.
 */
package com.pellebex.redpacketrain.module.user.present.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 礼券分类
 */
public class Category implements Parcelable {
    private String name;

    protected Category(Parcel in) {
        name = in.readString();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
