/*
 * Pairs a numeric category id with a display name. The no-argument constructor leaves the id at 0
 * and the name null, the two-argument one sets both, and every field has a setter.
 */
package com.pellebex.redpacketrain.bean.info;

/**
 * 分类
 */
public class Category {
    private int categoryId;
    private String name;

    public Category() {
    }

    public Category(int categoryId, String name) {
        this.categoryId = categoryId;
        this.name = name;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
