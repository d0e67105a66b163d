/*
 * Read-only list entry for a strategy: its id, title and cover image string.
 */
package com.pellebex.redpacketrain.bean;

/**
 * 美食攻略
 */
public class Strategy {
    private int foodStrategyId;
    private String title;
    private String coverImg;

    public int getFoodStrategyId() {
        return foodStrategyId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }
}
