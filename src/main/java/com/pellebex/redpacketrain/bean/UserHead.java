/*
 * Wraps a single read-only string, userHead, returned by its only getter.
 */
package com.pellebex.redpacketrain.bean;

/**
 * 头像上传结果
 */
public class UserHead {
    private String userHead;

    public String getUserHead() {
        return userHead;
    }
}
