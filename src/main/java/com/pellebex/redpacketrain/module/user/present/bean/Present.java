/*
 * Holds one prize or coupon record so it can be passed between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel must read and write the fields in exactly the same
 * order. That order differs from the field declarations. The nested Shop and Category are written
 * between the description and startTime. remainDay is written after endTime, even though it is
 * declared before category. toString prints every field, which helps when logging list contents.
 */
package com.pellebex.redpacketrain.module.user.present.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Present implements Parcelable {
    /**
     * Android's Parcelable machinery looks up this static field by name to rebuild instances.
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<Present> CREATOR = new Creator<Present>() {
        @Override
        public Present createFromParcel(Parcel in) {
            return new Present(in);
        }

        @Override
        public Present[] newArray(int size) {
            return new Present[size];
        }
    };
    private int prizeId;
    private int status;
    private String prizeName;
    private String logo;
    private String sn;
    private String prizeDescp;
    private Shop shop;
    private int remainDay;
    private Category category;
    private String startTime;
    private String endTime;
    private double price;

    /**
     * Reads values in the exact sequence writeToParcel writes them. Moving one read, for example
     * taking remainDay before startTime, would shift every later value onto the wrong field.
     */
    protected Present(Parcel in) {
        this.prizeId = in.readInt();
        this.status = in.readInt();
        this.prizeName = in.readString();
        this.logo = in.readString();
        this.sn = in.readString();
        this.prizeDescp = in.readString();
        // The class loader of each nested type is passed so the platform can unmarshal it. If a
        // null was written, readParcelable gives back null.
        this.shop = in.readParcelable(Shop.class.getClassLoader());
        this.category = in.readParcelable(Category.class.getClassLoader());
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.remainDay = in.readInt();
        this.price = in.readDouble();
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.prizeId);
        dest.writeInt(this.status);
        dest.writeString(this.prizeName);
        dest.writeString(this.logo);
        dest.writeString(this.sn);
        dest.writeString(this.prizeDescp);
        dest.writeParcelable(this.shop, flags);
        dest.writeParcelable(this.category, flags);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.remainDay);
        dest.writeDouble(this.price);
    }

    @Override
    public int describeContents() {
        // Zero tells the platform that the parcel carries no file descriptors.
        return 0;
    }

    public int getRemainDay() {
        return remainDay;
    }

    public void setRemainDay(int remainDay) {
        this.remainDay = remainDay;
    }

    public int getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(int prizeId) {
        this.prizeId = prizeId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * PresentFragment.showPresents overwrites this with the list's own type after each load, so
     * the server value does not survive into the adapter.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getPrizeDescp() {
        return prizeDescp;
    }

    public void setPrizeDescp(String prizeDescp) {
        this.prizeDescp = prizeDescp;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return "Present{" +
                "prizeId=" + prizeId +
                ", status=" + status +
                ", prizeName='" + prizeName + '\'' +
                ", logo='" + logo + '\'' +
                ", sn='" + sn + '\'' +
                ", prizeDescp='" + prizeDescp + '\'' +
                ", shop=" + shop +
                ", remainDay=" + remainDay +
                ", category=" + category +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", price=" + price +
                '}';
    }
}
