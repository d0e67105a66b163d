/*
 * Holds one shop picture URL, which is null until filled.
 */
package com.pellebex.redpacketrain.bean.shoppinggo;

/**
 * 商铺图片
 */
public class ShopPicsBean {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
