/*
 * Holds a single total points count, which is zero until filled.
 */
package com.pellebex.redpacketrain.bean.pointsmall;

/**
 * 积分总数
 */
public class Points {
    private int countPoint;

    public int getCountPoint() {
        return countPoint;
    }
}
