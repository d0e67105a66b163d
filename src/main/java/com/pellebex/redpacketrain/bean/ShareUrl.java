/*
 * Holds the invite share link as one string.
 */
package com.pellebex.redpacketrain.bean;

/**
 * 邀请分享链接
 */
public class ShareUrl {
    private String url;

    public String getUrl() {
        return url;
    }
}
