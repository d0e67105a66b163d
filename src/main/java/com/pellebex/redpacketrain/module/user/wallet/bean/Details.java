/*
 * Read-only record of one withdrawal. Amounts and times are strings, status is a raw int code, and
 * the bank fields identify the payout account. Nothing here assigns the fields, and callers must
 * parse money and serviceCharge themselves before doing any arithmetic.
 */
package com.pellebex.redpacketrain.module.user.wallet.bean;

/**
 * 提现详情
 */
public class Details {
    private String tradeSn;
    private String money;
    private String serviceCharge;
    private int status;
    private String bankName;
    private String bankAccount;
    private String phone;
    private String createTime;
    private String updateTime;

    public String getTradeSn() {
        return tradeSn;
    }

    public String getMoney() {
        return money;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public int getStatus() {
        return status;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
