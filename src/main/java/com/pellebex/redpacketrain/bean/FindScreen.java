/*
 * Read-only entry for a nearby screen: name, address, coordinates and distance, all kept as text.
 */
package com.pellebex.redpacketrain.bean;

/**
 * 附近的屏幕
 */
public class FindScreen {
    private String name;
    private String address;
    private String lng;
    private String lat;
    private String distance;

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

    public String getDistance() {
        return distance;
    }
}
