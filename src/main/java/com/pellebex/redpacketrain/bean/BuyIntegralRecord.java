/*
 * Read-only holder for one points purchase: order id, goods description, price in points, and
 * creation time kept as text.
 */
package com.pellebex.redpacketrain.bean;

/**
 * 积分购买记录
 */
public class BuyIntegralRecord {
    private int orderId;
    private String goodsDesc;
    private int pointPrice;
    private String createTime;

    public int getOrderId() {
        return orderId;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public int getPointPrice() {
        return pointPrice;
    }

    public String getCreateTime() {
        return createTime;
    }
}
