/*
 * Read-only advertising slot holding a name, an image and a link target, all strings that start
 * out null.
 */
package com.pellebex.redpacketrain.bean.pointsmall;

/**
 * 广告位
 */
public class Banner {
    private String adName;
    private String adImg;
    private String adUrl;

    public String getAdName() {
        return adName;
    }

    public String getAdImg() {
        return adImg;
    }

    public String getAdUrl() {
        return adUrl;
    }
}
