/*
 * Read-only record of one points exchange: goods name, thumbnail, attribute name, amount, points
 * spent and order time. With no setters or constructor, every field keeps its default of zero or
 * null unless written directly.
 */
package com.pellebex.redpacketrain.bean.pointsmall;

/**
 * 积分兑换记录
 */
public class ExchangeRecord {
    private String goodsName;
    private String goodsThumb;
    private String attrName;
    private int goodsAmount;
    private int salesPoint;
    private String orderTime;

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    public String getAttrName() {
        return attrName;
    }

    public int getGoodsAmount() {
        return goodsAmount;
    }

    public int getSalesPoint() {
        return salesPoint;
    }

    public String getOrderTime() {
        return orderTime;
    }
}
