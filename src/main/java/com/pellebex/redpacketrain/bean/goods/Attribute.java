/*
 * Holds one named attribute group and its list of Label entries, and carries both through an
 * Android Parcel. The Parcel constructor reads the fields in the same order writeToParcel writes
 * them: the name first, then the typed list.
 */
package com.pellebex.redpacketrain.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 商品属性组
 */
public class Attribute implements Parcelable {
    private String attrName;
    private List<Label> goodsAttrList;

    protected Attribute(Parcel in) {
        attrName = in.readString();
        // createTypedArrayList returns null, not an empty list, when a null list was written. In
        // that case getGoodsAttrList also returns null.
        goodsAttrList = in.createTypedArrayList(Label.CREATOR);
    }

    public static final Creator<Attribute> CREATOR = new Creator<Attribute>() {
        @Override
        public Attribute createFromParcel(Parcel in) {
            return new Attribute(in);
        }

        @Override
        public Attribute[] newArray(int size) {
            return new Attribute[size];
        }
    };

    public String getAttrName() {
        return attrName;
    }

    public List<Label> getGoodsAttrList() {
        return goodsAttrList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attrName);
        dest.writeTypedList(goodsAttrList);
    }
}
