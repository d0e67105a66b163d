/*
 * Holds one wiki entry: id, type id, title and cover image. The fields are private with no
 * setters, so only reflection can fill them.
 */
package com.pellebex.redpacketrain.bean.info.gz;

/**
 * 资讯--百科
 */
public class Wiki {
    private int consultationInfoId;
    private int typeId;
    private String title;
    private String coverImg;

    public int getConsultationInfoId() {
        return consultationInfoId;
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
