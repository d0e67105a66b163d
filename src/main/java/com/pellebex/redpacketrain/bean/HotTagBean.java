/*
 * Holds one hot search tag's display name.
 */
package com.pellebex.redpacketrain.bean;

/**
 * 热门搜索标签
 */
public class HotTagBean {
    private String tagsName;

    public String getTagsName() {
        return tagsName;
    }
}
