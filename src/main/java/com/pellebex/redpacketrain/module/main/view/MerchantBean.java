/*
 * Parcelable record of a merchant: id, name, image resource, image URL and a selection flag.
 * Values are read back by position, so writeToParcel and the Parcel constructor must keep the same
 * order: id, name, imageRes, imageUrl, selected. CREATOR rebuilds beans through that constructor.
 */
package com.pellebex.redpacketrain.module.main.view;

import android.os.Parcel;
import android.os.Parcelable;

public class MerchantBean implements Parcelable {
    private String id;
    private String name;
    private int imageRes;
    private boolean selected;

    protected MerchantBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        imageRes = in.readInt();
        imageUrl = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false, so any nonzero byte reads back
        // as selected.
        selected = in.readByte() != 0;
    }

    public static final Creator<MerchantBean> CREATOR = new Creator<MerchantBean>() {
        @Override
        public MerchantBean createFromParcel(Parcel in) {
            return new MerchantBean(in);
        }

        @Override
        public MerchantBean[] newArray(int size) {
            return new MerchantBean[size];
        }
    };

    private String imageUrl;

    /**
     * 是否被选中
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * This is the only setter; every other field gets its value only from unparceling.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getImageRes() {
        return imageRes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(imageRes);
        dest.writeString(imageUrl);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
