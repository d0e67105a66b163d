/*
 * Parcelable bound bank card with a bind id, bank name, account text and cardholder name. It also
 * carries a selection flag, so a chosen card keeps its selected state when passed through an
 * Intent or Bundle.
 */
package com.pellebex.redpacketrain.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 已绑定的银行卡
 */
public class Card implements Parcelable {
    /**
     * This is the binding's id, kept separate from any bank id.
     */
    private int bankBindId;
    private String bankName;
    private String bankAccount;
    private String bankCardholder;
    /**
     * Not part of the card data itself; it marks the choice in a list and is parceled with the
     * rest.
     */
    private boolean selected;

    /**
     * Field order must mirror writeToParcel exactly: int, three strings, then the flag byte. Any
     * mismatch shifts every later read.
     */
    protected Card(Parcel in) {
        bankBindId = in.readInt();
        bankName = in.readString();
        bankAccount = in.readString();
        bankCardholder = in.readString();
        // A non-zero byte reads as true; the writer only ever emits 1 or 0.
        selected = in.readByte() != 0;
    }

    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
            return new Card(in);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    public int getBankBindId() {
        return bankBindId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankCardholder() {
        return bankCardholder;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bankBindId);
        dest.writeString(bankName);
        dest.writeString(bankAccount);
        dest.writeString(bankCardholder);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
