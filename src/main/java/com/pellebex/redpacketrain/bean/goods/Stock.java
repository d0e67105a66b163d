/*
 * Describes one Stock entry (id, attribute string, name and remaining quantity) and carries it
 * through a Parcel. The constructor reads the four fields in the same order writeToParcel writes
 * them: id, attribute, name, quantity.
 */
package com.pellebex.redpacketrain.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品规格库存
 */
public class Stock implements Parcelable {
    private int productId;
    private String goodsAttr;
    private String attrName;
    private int productStore;

    protected Stock(Parcel in) {
        productId = in.readInt();
        goodsAttr = in.readString();
        attrName = in.readString();
        productStore = in.readInt();
    }

    /**
     * Goods passes Stock.CREATOR to createTypedArrayList to rebuild its products list. It also
     * reaches this type through readParcelable for its single stock field.
     */
    public static final Creator<Stock> CREATOR = new Creator<Stock>() {
        @Override
        public Stock createFromParcel(Parcel in) {
            return new Stock(in);
        }

        @Override
        public Stock[] newArray(int size) {
            return new Stock[size];
        }
    };

    public int getProductId() {
        return productId;
    }

    public String getGoodsAttr() {
        return goodsAttr;
    }

    public String getAttrName() {
        return attrName;
    }

    public int getProductStore() {
        return productStore;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(productId);
        dest.writeString(goodsAttr);
        dest.writeString(attrName);
        dest.writeInt(productStore);
    }
}
