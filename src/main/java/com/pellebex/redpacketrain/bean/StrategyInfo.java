/*
 * Holds one strategy's detail content as a single string.
 */
package com.pellebex.redpacketrain.bean;

/**
 * 美食攻略详情
 */
public class StrategyInfo {
    private String content;

    public String getContent() {
        return content;
    }
}
