/*
 * An immutable pair of strings: both are set once in the constructor and exposed only through
 * getters.
 */
package com.pellebex.redpacketrain.bean.order;

/**
 * 评论图片: key 为本地路径, value 为Base64编码
 */
public class Base64Bean {
    private String key;
    private String value;

    public Base64Bean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
