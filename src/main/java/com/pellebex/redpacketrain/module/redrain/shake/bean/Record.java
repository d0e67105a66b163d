/*
 * Holds one shake prize record, with its prize name and creation time, read only through getters.
 */
package com.pellebex.redpacketrain.module.redrain.shake.bean;

/**
 * 摇一摇中奖记录
 */
public class Record {
    private String prizeName;
    private String createTime;

    public String getPrizeName() {
        return prizeName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
