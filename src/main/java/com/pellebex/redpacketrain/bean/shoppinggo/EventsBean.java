/*
 * Parcelable shop activity holding an id, name, logo, start and end times, and the owning shop.
 * The constructor reads the fields one by one in the order writeToParcel writes them, so the two
 * methods must change together.
 */
package com.pellebex.redpacketrain.bean.shoppinggo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商铺活动
 */
public class EventsBean implements Parcelable {
    private int asEventId;
    private String eventName;
    private String eventLogo;
    private String startTime;
    private String endTime;
    private ShopBean shop;

    protected EventsBean(Parcel in) {
        asEventId = in.readInt();
        eventName = in.readString();
        eventLogo = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        // ShopBean's class loader is used to find the class named in the parcel; a shop that was
        // written as null reads back as null.
        shop = in.readParcelable(ShopBean.class.getClassLoader());
    }

    public static final Creator<EventsBean> CREATOR = new Creator<EventsBean>() {
        @Override
        public EventsBean createFromParcel(Parcel in) {
            return new EventsBean(in);
        }

        @Override
        public EventsBean[] newArray(int size) {
            return new EventsBean[size];
        }
    };

    public int getAsEventId() {
        return asEventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventLogo() {
        return eventLogo;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public ShopBean getShop() {
        return shop;
    }

    /**
     * Replaces the shop that writeToParcel will send next; no other field has a setter.
     */
    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(asEventId);
        dest.writeString(eventName);
        dest.writeString(eventLogo);
        dest.writeString(startTime);
        dest.writeString(endTime);
        // Written last, to match the last read in the constructor.
        dest.writeParcelable(shop, flags);
    }
}
