/*
 * Holds a read-only view of one order's details: identifiers, status, the create, pay, shipping
 * and confirm times, the receiver's contact and address, the remark, amounts and goods. There is
 * no constructor or setter, so every field stays at its default of zero or null unless code writes
 * the private fields directly, such as through reflection. Times and prices are kept as strings,
 * so no parsing or rounding happens here.
 */
package com.pellebex.redpacketrain.bean.order;

import com.pellebex.redpacketrain.bean.goods.Goods;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetails {
    private int orderId;
    private String orderSn;
    private int orderStatus;
    private String createTime;
    private String payTime;
    private String shippingTime;
    private String confirmTime;
    private String receiver;
    private String phone;
    private String fullAddress;
    private String remark;
    private int goodsAmount;
    private String goodsPrice;
    private String actualPrice;
    private List<Goods> orderGoodses;

    public int getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getShippingTime() {
        return shippingTime;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getPhone() {
        return phone;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getRemark() {
        return remark;
    }

    public int getGoodsAmount() {
        return goodsAmount;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public List<Goods> getOrderGoodses() {
        return orderGoodses;
    }
}
