/*
 * Parcelable delivery address. It holds the address id, receiver, phone, region ids paired with
 * region names, the full address text, an int default marker and a selection flag. Setters let an
 * edit screen change each part, and the parcel code copies all twelve fields in one fixed order so
 * an address survives being passed between components. The id has no setter, so within this class
 * it stays as read.
 */
package com.pellebex.redpacketrain.bean.address;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址
 */
public class Address implements Parcelable {
    private int userAddressId;
    private String receiver;
    private String phone;
    /**
     * Province, city and district are each stored twice, as an int id and a name. The setters
     * update them separately, so keeping each pair in agreement is up to the caller.
     */
    private int province;
    private String provinceName;
    private int city;
    private String cityName;
    private int district;
    private String districtName;
    private String fullAddress;
    /**
     * An int rather than a boolean, and returned as an int by isDefault(), so callers must compare
     * it to a number.
     */
    private int isDefault;
    /**
     * Selection state for a list. It is parceled too, so it survives a trip through an Intent.
     */
    private boolean selected;

    /**
     * All strings stay null and all ints stay 0, including userAddressId.
     */
    public Address() {
    }

    /**
     * Reads int, two strings, int, string, int, string, int, two strings, int, byte. This must
     * match writeToParcel exactly; a swapped pair of strings would not fail but would land in the
     * wrong fields.
     */
    protected Address(Parcel in) {
        userAddressId = in.readInt();
        receiver = in.readString();
        phone = in.readString();
        province = in.readInt();
        provinceName = in.readString();
        city = in.readInt();
        cityName = in.readString();
        district = in.readInt();
        districtName = in.readString();
        fullAddress = in.readString();
        isDefault = in.readInt();
        selected = in.readByte() != 0;
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public int getUserAddressId() {
        return userAddressId;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getDistrict() {
        return district;
    }

    public void setDistrict(int district) {
        this.district = district;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    /**
     * Despite the boolean-style name, this returns the raw int, for example 1 or 0, not true or
     * false.
     */
    public int isDefault() {
        return isDefault;
    }

    public void setDefault(int isDefault) {
        this.isDefault = isDefault;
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
        dest.writeInt(userAddressId);
        dest.writeString(receiver);
        dest.writeString(phone);
        dest.writeInt(province);
        dest.writeString(provinceName);
        dest.writeInt(city);
        dest.writeString(cityName);
        dest.writeInt(district);
        dest.writeString(districtName);
        dest.writeString(fullAddress);
        dest.writeInt(isDefault);
        // Written as 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
