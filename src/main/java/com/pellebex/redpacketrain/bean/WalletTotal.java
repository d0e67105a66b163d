/*
 * Totals a wallet balance and the amount being withdrawn as two plain doubles, which toString
 * prints as an indented two-line block.
 */
package com.pellebex.redpacketrain.bean;

/**
 * 钱包统计
 */
public class WalletTotal {
    /**
     * Doubles are binary fractions, so amounts such as 0.1 are not held exactly.
     */
    private double money; // 爱宝
    private double withdrawing; // 爱宝提现中

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getWithdrawing() {
        return withdrawing;
    }

    public void setWithdrawing(double withdrawing) {
        this.withdrawing = withdrawing;
    }

    @Override
    public String toString() {
        return "\t{\n\t\t\"money\":" + money + "\n\t\t\"withdrawing\":" + withdrawing + "\n\t}";
    }
}
