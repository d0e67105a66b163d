/*
 * Holds six read-only strings, each returned by a getter named after its field with any
 * underscores kept, such as getPrepay_id for prepay_id; no constructor or setter assigns them.
 */
package com.pellebex.redpacketrain.bean;

/**
 * 微信支付参数
 */
public class WXPayBean {
    private String appid;
    private String partnerid;
    private String prepay_id;
    private String nonce_str;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
