/*
 * Top level of the region tree, extending Region with its own id, name and list of cities.
 * Parceling writes the Region fields, then these fields, then every city, and each city writes its
 * districts in turn. A Province parcel therefore carries its whole subtree.
 */
package com.pellebex.redpacketrain.bean.address;

import android.os.Parcel;

import java.util.List;

/**
 * 省
 */
public class Province extends Region {
    private int provinceId;
    private String provinceName;
    private List<City> cities;

    protected Province(Parcel in) {
        // Reads the inherited fields first, in the same order writeToParcel emits them.
        super(in);
        provinceId = in.readInt();
        provinceName = in.readString();
        // Each City read here also reads its own district list, so the full tree is rebuilt in one
        // pass.
        cities = in.createTypedArrayList(City.CREATOR);
    }

    public static final Creator<Province> CREATOR = new Creator<Province>() {
        @Override
        public Province createFromParcel(Parcel in) {
            return new Province(in);
        }

        @Override
        public Province[] newArray(int size) {
            return new Province[size];
        }
    };

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(provinceId);
        dest.writeString(provinceName);
        // Writes each City through its own writeToParcel, which includes that city's districts.
        dest.writeTypedList(cities);
    }
}
