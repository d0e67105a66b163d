/*
 * Holds the details of one order record as a plain mutable bean: every field has a getter that
 * returns it and a setter that replaces it, with no validation, conversion or link between fields.
 * Most fields are typed Object, so whatever value a caller assigns is kept as it is and must be
 * cast when read; only orderSn, createTime and goodsDesc are String and only orderStatus and
 * pointPay are int. toString is the one method with logic, joining every field into a single line
 * in declaration order. No state is shared between instances, and the setters may be called in any
 * order.
 */
package com.pellebex.redpacketrain.bean;

/**
 * Instances are mutable and unsynchronized, so a record read and written from more than one thread
 * needs locking outside this class.
 */
public class RecordDetails {

    /**
     * Typed Object, unlike orderSn, so the getter hands back whatever was stored, for example an
     * Integer or a String, and a caller must check or cast it before use.
     */
    private Object orderId; // 订单编号
    private String orderSn; // 订单编号
    private Object orderMergeId; // 合并订单编号
    private Object shopId; // 店铺编号
    private Object shopName; // 店铺名称
    private Object shopLogo; // 店铺logo
    private Object userId; // 用户编号
    /**
     * As an int this defaults to 0 when setOrderStatus is never called, so a status of 0 cannot be
     * told apart from one that was never set.
     */
    private int orderStatus; // 订单状态
    private Object isComment; // 0未评价 1已评价
    private Object isDelete; // 是否删除，0未删除，1删除
    private Object addressId; // 收货地址编号
    private Object address; // 详细地址
    private Object postcode; // 邮政编码
    private Object receiver; // 收货人
    private Object receiverPhone; // 收货人手机号
    private Object remark; // 订单备注
    /**
     * The price fields from here on are all Object, and this class never adds, subtracts or
     * compares them; any relation between goodsPrice, shippingPrice, couponPrice and orderPrice
     * holds only if whoever fills the record keeps it.
     */
    private Object goodsPrice; // 商品总额
    private Object subtractPrice; // 满减价格
    private Object shippingId; // 物流公司Id
    private Object shippingSn; // 物流公司单号
    private Object shippingPrice; // 订单邮费
    private Object actualPrice; // 实际金额
    /**
     * Also an int, so it reads as 0, the no-points value, when never set; pointPrice is a separate
     * Object and is never checked against this flag.
     */
    private int pointPay; // 是否积分抵扣，0，不用积分抵扣，1：使用积分抵扣
    private Object pointPrice; // 积分抵扣价格
    private Object userCouponId; // 用户使用优惠券编号
    private Object couponPrice; // 优惠券面额
    private Object platformPrice; // 平台抽成金额
    private Object orderPrice; // 订单总额
    private Object incomePrice; // 店铺收入金额
    /**
     * The code fields orderSource, orderType and payType are Object, so compare them with equals
     * after a cast or type check rather than with ==, which on boxed numbers compares references.
     */
    private Object orderSource; // 订单来源1.商城订单 2.近购订单 3.发布任务
    private Object orderType; // （订单类型）1.抽奖 2.购物
    private Object payType; // 支付方式1、微信支付,2、支付宝3、银联支付4、爱宝5、积分
    /**
     * Kept as plain text and never parsed here, so its format is whatever the setter was given;
     * payTime, by contrast, is an Object.
     */
    private String createTime; // 创建时间
    private Object payTime; // 付款时间
    private Object tradeNo; // 支付流水号
    /**
     * user, orderGoodses and orderActions carry no type beyond Object; they may hold nested values
     * of any kind, and toString prints each through its own toString.
     */
    private Object user;
    private Object orderGoodses;
    private Object orderActions;
    /**
     * One of only three String fields, so toString wraps it in single quotes.
     */
    private String goodsDesc; // 付款通知

    public Object getOrderId() {
        return orderId;
    }

    /**
     * Setters store the argument reference directly, null included, so a mutable object passed in
     * stays shared with the caller.
     */
    public void setOrderId(Object orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public Object getOrderMergeId() {
        return orderMergeId;
    }

    public void setOrderMergeId(Object orderMergeId) {
        this.orderMergeId = orderMergeId;
    }

    public Object getShopId() {
        return shopId;
    }

    public void setShopId(Object shopId) {
        this.shopId = shopId;
    }

    public Object getShopName() {
        return shopName;
    }

    public void setShopName(Object shopName) {
        this.shopName = shopName;
    }

    public Object getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(Object shopLogo) {
        this.shopLogo = shopLogo;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Object getIsComment() {
        return isComment;
    }

    public void setIsComment(Object isComment) {
        this.isComment = isComment;
    }

    public Object getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Object isDelete) {
        this.isDelete = isDelete;
    }

    public Object getAddressId() {
        return addressId;
    }

    public void setAddressId(Object addressId) {
        this.addressId = addressId;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public Object getPostcode() {
        return postcode;
    }

    public void setPostcode(Object postcode) {
        this.postcode = postcode;
    }

    public Object getReceiver() {
        return receiver;
    }

    public void setReceiver(Object receiver) {
        this.receiver = receiver;
    }

    public Object getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(Object receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public Object getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Object goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public Object getSubtractPrice() {
        return subtractPrice;
    }

    public void setSubtractPrice(Object subtractPrice) {
        this.subtractPrice = subtractPrice;
    }

    public Object getShippingId() {
        return shippingId;
    }

    public void setShippingId(Object shippingId) {
        this.shippingId = shippingId;
    }

    public Object getShippingSn() {
        return shippingSn;
    }

    public void setShippingSn(Object shippingSn) {
        this.shippingSn = shippingSn;
    }

    public Object getShippingPrice() {
        return shippingPrice;
    }

    public void setShippingPrice(Object shippingPrice) {
        this.shippingPrice = shippingPrice;
    }

    public Object getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(Object actualPrice) {
        this.actualPrice = actualPrice;
    }

    public int getPointPay() {
        return pointPay;
    }

    /**
     * Accepts any int; nothing limits it to the two values named in the field comment.
     */
    public void setPointPay(int pointPay) {
        this.pointPay = pointPay;
    }

    public Object getPointPrice() {
        return pointPrice;
    }

    public void setPointPrice(Object pointPrice) {
        this.pointPrice = pointPrice;
    }

    public Object getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(Object userCouponId) {
        this.userCouponId = userCouponId;
    }

    public Object getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(Object couponPrice) {
        this.couponPrice = couponPrice;
    }

    public Object getPlatformPrice() {
        return platformPrice;
    }

    public void setPlatformPrice(Object platformPrice) {
        this.platformPrice = platformPrice;
    }

    public Object getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(Object orderPrice) {
        this.orderPrice = orderPrice;
    }

    public Object getIncomePrice() {
        return incomePrice;
    }

    public void setIncomePrice(Object incomePrice) {
        this.incomePrice = incomePrice;
    }

    public Object getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Object orderSource) {
        this.orderSource = orderSource;
    }

    public Object getOrderType() {
        return orderType;
    }

    public void setOrderType(Object orderType) {
        this.orderType = orderType;
    }

    public Object getPayType() {
        return payType;
    }

    public void setPayType(Object payType) {
        this.payType = payType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getPayTime() {
        return payTime;
    }

    public void setPayTime(Object payTime) {
        this.payTime = payTime;
    }

    public Object getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(Object tradeNo) {
        this.tradeNo = tradeNo;
    }

    public Object getUser() {
        return user;
    }

    public void setUser(Object user) {
        this.user = user;
    }

    /**
     * Returns the stored reference itself, so changes a caller makes to a mutable value held here
     * also show in this record.
     */
    public Object getOrderGoodses() {
        return orderGoodses;
    }

    public void setOrderGoodses(Object orderGoodses) {
        this.orderGoodses = orderGoodses;
    }

    public Object getOrderActions() {
        return orderActions;
    }

    public void setOrderActions(Object orderActions) {
        this.orderActions = orderActions;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    @Override
    public String toString() {
        // Concatenation turns each null Object into the text null and puts each String field
        // between single quotes, so an unset orderSn prints as 'null'; for example orderSn A1 with
        // orderStatus 2 and nothing else set gives RecordDetails{orderId=null, orderSn='A1', ...
        // orderStatus=2, ... pointPay=0, ... goodsDesc='null'}.
        return "RecordDetails{" +
                "orderId=" + orderId +
                ", orderSn='" + orderSn + '\'' +
                ", orderMergeId=" + orderMergeId +
                ", shopId=" + shopId +
                ", shopName=" + shopName +
                ", shopLogo=" + shopLogo +
                ", userId=" + userId +
                ", orderStatus=" + orderStatus +
                ", isComment=" + isComment +
                ", isDelete=" + isDelete +
                ", addressId=" + addressId +
                ", address=" + address +
                ", postcode=" + postcode +
                ", receiver=" + receiver +
                ", receiverPhone=" + receiverPhone +
                ", remark=" + remark +
                ", goodsPrice=" + goodsPrice +
                ", subtractPrice=" + subtractPrice +
                ", shippingId=" + shippingId +
                ", shippingSn=" + shippingSn +
                ", shippingPrice=" + shippingPrice +
                ", actualPrice=" + actualPrice +
                ", pointPay=" + pointPay +
                ", pointPrice=" + pointPrice +
                ", userCouponId=" + userCouponId +
                ", couponPrice=" + couponPrice +
                ", platformPrice=" + platformPrice +
                ", orderPrice=" + orderPrice +
                ", incomePrice=" + incomePrice +
                ", orderSource=" + orderSource +
                ", orderType=" + orderType +
                ", payType=" + payType +
                ", createTime='" + createTime + '\'' +
                ", payTime=" + payTime +
                ", tradeNo=" + tradeNo +
                ", user=" + user +
                ", orderGoodses=" + orderGoodses +
                ", orderActions=" + orderActions +
                ", goodsDesc='" + goodsDesc + '\'' +
                '}';
    }
}
