/*
 * Groups the points records that share one date string under that date.
 */
package com.pellebex.redpacketrain.bean.pointsmall;

import java.util.List;

/**
 * 积分明细(按日期)
 */
public class PointsDetail {
    private String date;
    private List<Record> records;

    public String getDate() {
        return date;
    }

    public List<Record> getRecords() {
        return records;
    }
}
