/*
 * Parcelable shop record holding identity, address, position, contact, floor, region, a category,
 * a store, and coupon and event flags. writeToParcel and the parcel constructor move thirteen
 * fields in one fixed order. CouponBean and EventsBean embed this type through writeParcelable, so
 * a mismatch here also corrupts their parcels. CategoryBean and StoreBean are small Parcelables
 * that each carry only a name.
 */
package com.pellebex.redpacketrain.bean.shoppinggo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商铺
 */
public class ShopBean implements Parcelable {
    private int shopId;
    private String name;
    private String address;
    /**
     * Longitude and latitude travel as strings, so their exact text form survives parceling.
     */
    private String lng;
    private String lat;
    private String logoUrl;
    private String tel;
    private String floor;
    private String region;
    private CategoryBean category;
    private StoreBean store;
    private boolean hasCoupon;
    private boolean hasEvent;

    /**
     * Rebuilds a shop from a parcel; as the only constructor, and a protected one, it limits
     * creation to CREATOR, subclasses and this package.
     */
    protected ShopBean(Parcel in) {
        shopId = in.readInt();
        name = in.readString();
        address = in.readString();
        lng = in.readString();
        lat = in.readString();
        logoUrl = in.readString();
        tel = in.readString();
        floor = in.readString();
        region = in.readString();
        // Each nested Parcelable is read with its own class loader and comes back null if it was
        // written as null.
        category = in.readParcelable(CategoryBean.class.getClassLoader());
        store = in.readParcelable(StoreBean.class.getClassLoader());
        // Each boolean travels as one byte, and any non-zero byte reads as true, which matches the
        // 1 or 0 that writeToParcel writes.
        hasCoupon = in.readByte() != 0;
        hasEvent = in.readByte() != 0;
    }

    public static final Creator<ShopBean> CREATOR = new Creator<ShopBean>() {
        @Override
        public ShopBean createFromParcel(Parcel in) {
            return new ShopBean(in);
        }

        @Override
        public ShopBean[] newArray(int size) {
            return new ShopBean[size];
        }
    };

    public int getShopId() {
        return shopId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getTel() {
        return tel;
    }

    public String getFloor() {
        return floor;
    }

    public String getRegion() {
        return region;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public StoreBean getStore() {
        return store;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public boolean isHasEvent() {
        return hasEvent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the constructor exactly: the int and the strings first, then
        // category and store, then the two flag bytes.
        dest.writeInt(shopId);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeString(logoUrl);
        dest.writeString(tel);
        dest.writeString(floor);
        dest.writeString(region);
        dest.writeParcelable(category, flags);
        dest.writeParcelable(store, flags);
        dest.writeByte((byte) (hasCoupon ? 1 : 0));
        dest.writeByte((byte) (hasEvent ? 1 : 0));
    }

    /**
     * A shop's category, parceled as nothing but its name string, so the read and the write stay
     * in step trivially.
     */
    public static class CategoryBean implements Parcelable {
        private String name;

        protected CategoryBean(Parcel in) {
            name = in.readString();
        }

        public static final Creator<CategoryBean> CREATOR = new Creator<CategoryBean>() {
            @Override
            public CategoryBean createFromParcel(Parcel in) {
                return new CategoryBean(in);
            }

            @Override
            public CategoryBean[] newArray(int size) {
                return new CategoryBean[size];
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

    /**
     * The store a shop belongs to, parceled the same way as CategoryBean, as a single name string.
     */
    public static class StoreBean implements Parcelable {
        private String name;

        protected StoreBean(Parcel in) {
            name = in.readString();
        }

        public static final Creator<StoreBean> CREATOR = new Creator<StoreBean>() {
            @Override
            public StoreBean createFromParcel(Parcel in) {
                return new StoreBean(in);
            }

            @Override
            public StoreBean[] newArray(int size) {
                return new StoreBean[size];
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
}
