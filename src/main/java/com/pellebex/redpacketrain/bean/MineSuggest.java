/*
 * Read-only record of one feedback entry: the feedback text, an int status, a remark, and creation
 * and update times as text.
 */
package com.pellebex.redpacketrain.bean;

/**
 * 我的反馈
 */
public class MineSuggest {
    private String feedback;
    private int status;
    private String remark;
    private String createTime;
    private String updateTime;

    public String getFeedback() {
        return feedback;
    }

    public int getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
