/*
 * List option for a popup, made of a name, an int id and a mutable selected flag that the list
 * toggles.
 */
package com.pellebex.redpacketrain.bean;

/**
 * 弹窗选项
 */
public class PopupWindowItem {
    private String name;
    private int id;
    private boolean selected;

    /**
     * Leaves name null, id 0 and selected false.
     */
    public PopupWindowItem() {
    }

    /**
     * Leaves selected at false; use the three-argument form to preselect.
     */
    public PopupWindowItem(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public PopupWindowItem(String name, int id, boolean selected) {
        this.name = name;
        this.id = id;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
