/*
 * Category tree node whose children list holds nodes of the same type, which gives the nesting of
 * levels. Only the selected flag is writable, so a choice can be marked on the node itself; it
 * starts false.
 */
package com.pellebex.redpacketrain.bean.pointsmall;

import java.util.List;

/**
 * 积分商城三级分类
 */
public class GoodsLevelType {
    private int categoryId;
    private String categoryName;
    private boolean selected;
    private List<GoodsLevelType> children;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<GoodsLevelType> getChildren() {
        return children;
    }
}
