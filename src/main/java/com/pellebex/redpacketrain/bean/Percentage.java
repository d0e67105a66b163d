/*
 * Holds the points conversion value as text.
 */
package com.pellebex.redpacketrain.bean;

/**
 * 积分兑换比例
 */
public class Percentage {
    private String pointValue;

    public String getPointValue() {
        return pointValue;
    }
}
