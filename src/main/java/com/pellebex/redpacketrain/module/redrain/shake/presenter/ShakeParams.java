package com.pellebex.redpacketrain.module.redrain.shake.presenter;

import com.dorlarix.beacon.kit.model.Beacon;

/**
 * The identity of the last beacon the shake screen found nearby; shakeToLottery sends it.
 */
public class ShakeParams {

    private static String uuid;
    private static String major;
    private static String minor;

    public static void setBeacon(Beacon beacon) {
        uuid = beacon.getUuid();
        major = String.valueOf(beacon.getMajor());
        minor = String.valueOf(beacon.getMinor());
    }

    public static String getUuid() {
        return uuid;
    }

    public static String getMajor() {
        return major;
    }

    public static String getMinor() {
        return minor;
    }
}
