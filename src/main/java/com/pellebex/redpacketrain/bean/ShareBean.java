/*
 * Read-only share content: title, description and logo text.
 */
package com.pellebex.redpacketrain.bean;

/**
 * 分享内容
 */
public class ShareBean {
    private String title;
    private String desc;
    private String logo;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLogo() {
        return logo;
    }
}
