/*
 * Parcelable coupon carrying its serial, name, received count, category and owning shop. The
 * parcel constructor must read the fields in the order writeToParcel writes them: sn, name,
 * receiveCount, category, shop. Category and shop are nested Parcelables written with the caller's
 * flags and read back with their own class loaders; one written as null comes back as null. Only
 * the shop can be replaced after construction, through setShop.
 */
package com.pellebex.redpacketrain.bean.shoppinggo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 优惠券
 */
public class CouponBean implements Parcelable {
    private String sn;
    private String name;
    private int receiveCount;
    private ShopBean.CategoryBean category;
    private ShopBean shop;

    protected CouponBean(Parcel in) {
        sn = in.readString();
        name = in.readString();
        receiveCount = in.readInt();
        category = in.readParcelable(ShopBean.CategoryBean.class.getClassLoader());
        shop = in.readParcelable(ShopBean.class.getClassLoader());
    }

    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel in) {
            return new CouponBean(in);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };

    public String getSn() {
        return sn;
    }

    public String getName() {
        return name;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public ShopBean.CategoryBean getCategory() {
        return category;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sn);
        dest.writeString(name);
        dest.writeInt(receiveCount);
        dest.writeParcelable(category, flags);
        dest.writeParcelable(shop, flags);
    }
}
