/*
 * City level of the region tree, extending Region with its own id, name and district list.
 * Parceling writes the Region fields first, then the city fields, then the districts. The
 * constructor reads them back in that same order, and each District does the same for itself.
 */
package com.pellebex.redpacketrain.bean.address;

import android.os.Parcel;

import java.util.List;

/**
 * 市
 */
public class City extends Region {
    private int cityId;
    /**
     * Separate from the inherited id and name; nothing here copies one into the other.
     */
    private String cityName;
    private List<District> districts;

    protected City(Parcel in) {
        // Must run first, because writeToParcel writes the Region fields before the city fields.
        super(in);
        cityId = in.readInt();
        cityName = in.readString();
        // Rebuilds each element through District.CREATOR. A null list written by writeTypedList
        // reads back as null here.
        districts = in.createTypedArrayList(District.CREATOR);
    }

    /**
     * Hides Region.CREATOR, so unparceling through City.CREATOR yields City objects rather than
     * plain Regions.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public List<District> getDistricts() {
        return districts;
    }

    public void setDistricts(List<District> districts) {
        this.districts = districts;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(cityId);
        dest.writeString(cityName);
        dest.writeTypedList(districts);
    }
}
