/*
 * Holds one activity entry: its id, a type id, a title and a cover image. The fields are private
 * with no setters, so only reflection can fill them.
 */
package com.pellebex.redpacketrain.bean.info.gz;

/**
 * 资讯--活动
 */
public class Activity {
    private int consultationCityId;
    private int typeId;
    private String title;
    private String coverImg;

    public int getConsultationCityId() {
        return consultationCityId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }
}
