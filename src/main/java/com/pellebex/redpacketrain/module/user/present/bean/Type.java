/*
 * Immutable pair of a category id and a display name for a gift coupon type; both values are set
 * once in the constructor.
 */
package com.pellebex.redpacketrain.module.user.present.bean;

/**
 * 礼券类型
 */
public class Type {
    private int categoryId;
    private String name;

    public Type(int categoryId, String name) {
        this.categoryId = categoryId;
        this.name = name;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }
}
