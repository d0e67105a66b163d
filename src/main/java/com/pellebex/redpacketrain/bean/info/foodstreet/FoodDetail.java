/*
 * Wraps a single content string that has no setter or constructor argument, so only reflection can
 * fill it.
 */
package com.pellebex.redpacketrain.bean.info.foodstreet;

/**
 * 美食街--美食详情
 */
public class FoodDetail {
    private String foodContent;

    public String getFoodContent() {
        return foodContent;
    }
}
