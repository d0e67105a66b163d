/*
 * Map position with a name, an address and numeric longitude and latitude. Equality and hashing
 * depend on the two coordinates alone.
 */
package com.pellebex.redpacketrain.bean;

/**
 * 地图上的位置（经纬度为 double）
 */
public class BaseLocation {
    private String address;
    private String name;
    private double lng;
    private double lat;

    /**
     * Leaves both strings null and both coordinates at 0.0.
     */
    public BaseLocation() {
    }

    public BaseLocation(String address, String name, double lng, double lat) {
        this.address = address;
        this.name = name;
        this.lng = lng;
        this.lat = lat;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * Ignores address and name, so two entries with the same coordinates but different labels
     * count as equal. Double.compare also treats NaN as equal to NaN, and 0.0 as different from
     * -0.0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseLocation)) return false;
        BaseLocation that = (BaseLocation) o;
        return Double.compare(that.lng, lng) == 0 && Double.compare(that.lat, lat) == 0;
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields equals compares. Equal objects therefore hash alike, which
        // keeps HashMap and HashSet lookups consistent.
        return 31 * Double.valueOf(lng).hashCode() + Double.valueOf(lat).hashCode();
    }
}
