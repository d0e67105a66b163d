/*
 * Read-only withdrawal limits: max, min, serviceCharge and surplusTimes, all held as strings that
 * callers must parse.
 */
package com.pellebex.redpacketrain.module.user.wallet.bean;

/**
 * 提现限额
 */
public class Limition {
    private String max;
    private String min;
    private String serviceCharge;
    private String surplusTimes;

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getSurplusTimes() {
        return surplusTimes;
    }
}
