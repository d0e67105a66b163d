/*
 * Activity detail holding description text and current and end times as strings, plus a millis
 * value. The millis value is the only settable field, so callers can set it after the rest is
 * loaded.
 */
package com.pellebex.redpacketrain.bean.activities;

/**
 * 活动详情
 */
public class ActivityDetail {
    private String activityDetail;
    private String nowTime;
    private String endTime;
    /**
     * Nothing in this class derives millis from nowTime or endTime; it holds whatever setMillis
     * last stored, and 0 by default.
     */
    private long millis;

    public String getActivityDetail() {
        return activityDetail;
    }

    public String getNowTime() {
        return nowTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getMillis() {
        return millis;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }
}
