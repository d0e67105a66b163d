/*
 * Pairs an integer key with a string value, both read-only.
 */
package com.pellebex.redpacketrain.bean.shoppinggo;

/**
 * 楼层
 */
public class FloorBean {
    private int key;
    private String value;

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
