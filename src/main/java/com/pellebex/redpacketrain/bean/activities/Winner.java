/*
 * Read-only winner entry: user name, prize text and win time as a string.
 */
package com.pellebex.redpacketrain.bean.activities;

/**
 * 中奖者
 */
public class Winner {
    private String userName;
    private String prizeInfo;
    private String winTime;

    public String getUserName() {
        return userName;
    }

    public String getPrizeInfo() {
        return prizeInfo;
    }

    public String getWinTime() {
        return winTime;
    }
}
