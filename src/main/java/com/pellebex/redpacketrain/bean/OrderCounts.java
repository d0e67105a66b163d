/*
 * Read-only counts of orders in each state, one int per state, each defaulting to 0.
 */
package com.pellebex.redpacketrain.bean;

/**
 * 各状态订单数
 */
public class OrderCounts {
    private int waitPayCounts;
    private int payCounts;
    private int waitReceiveCounts;
    private int receiveCounts;
    private int exchangeCounts;

    public int getWaitPayCounts() {
        return waitPayCounts;
    }

    public int getPayCounts() {
        return payCounts;
    }

    public int getWaitReceiveCounts() {
        return waitReceiveCounts;
    }

    public int getReceiveCounts() {
        return receiveCounts;
    }

    public int getExchangeCounts() {
        return exchangeCounts;
    }
}
