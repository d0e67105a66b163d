/*
 * One row of withdrawal history. Unlike Details, the amount here is a double, and status is a raw
 * int code with no meaning defined in this class.
 */
package com.pellebex.redpacketrain.module.user.wallet.bean;

/**
 * 提现记录
 */
public class Record {
    private int capitalId;
    private double money;
    private int status;
    private String createTime;

    public int getCapitalId() {
        return capitalId;
    }

    public double getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }
}
