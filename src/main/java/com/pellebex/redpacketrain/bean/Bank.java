/*
 * Parcelable bank choice holding an id, a name and a UI selection flag. It can be passed between
 * Android components, and the selection travels with it.
 */
package com.pellebex.redpacketrain.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 银行
 */
public class Bank implements Parcelable {
    private int bankId;
    private String bankName;
    private boolean selected;

    /**
     * Reads in exactly the order writeToParcel writes: int, string, byte. Changing one side
     * without the other misaligns every later field.
     */
    protected Bank(Parcel in) {
        bankId = in.readInt();
        bankName = in.readString();
        // The boolean travels as a byte written as 1 or 0. Any non-zero byte reads back as true.
        selected = in.readByte() != 0;
    }

    public static final Creator<Bank> CREATOR = new Creator<Bank>() {
        @Override
        public Bank createFromParcel(Parcel in) {
            return new Bank(in);
        }

        @Override
        public Bank[] newArray(int size) {
            return new Bank[size];
        }
    };

    public int getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parceled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bankId);
        dest.writeString(bankName);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
