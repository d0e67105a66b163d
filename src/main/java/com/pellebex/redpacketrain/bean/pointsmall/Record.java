/*
 * One points entry holding a message, a point value and its time, all read-only.
 */
package com.pellebex.redpacketrain.bean.pointsmall;

/**
 * 积分明细条目
 */
public class Record {
    private String message;
    private int points;
    private String time;

    public String getMessage() {
        return message;
    }

    public int getPoints() {
        return points;
    }

    public String getTime() {
        return time;
    }
}
