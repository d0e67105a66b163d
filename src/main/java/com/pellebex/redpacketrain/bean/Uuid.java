/*
 * Pairs a numeric beacon uid record id with its uuid text; toString prints both on separate lines
 * with the uuid unquoted, and until set the fields hold 0 and null.
 */
package com.pellebex.redpacketrain.bean;

public class Uuid {
    private int beaconUidId;
    private String beaconUidUuid;

    public int getBeaconUidId() {
        return beaconUidId;
    }

    public void setBeaconUidId(int beaconUidId) {
        this.beaconUidId = beaconUidId;
    }

    public String getBeaconUidUuid() {
        return beaconUidUuid;
    }

    public void setBeaconUidUuid(String beaconUidUuid) {
        this.beaconUidUuid = beaconUidUuid;
    }

    @Override
    public String toString() {
        return "{\n\t\"beaconUidId\":" + beaconUidId + "\n" +
                "\t" + "\"beaconUidUuid\":" + beaconUidUuid + "\n}";
    }
}
