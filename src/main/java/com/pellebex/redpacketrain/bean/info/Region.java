/*
 * Models an area with its list of business districts and a selection flag, plus a nested Business
 * type with its own id, name and flag. Neither class is Parcelable. Both are changed through
 * setters, so the selection state lives on the objects themselves and is shared by anything
 * holding the same instances.
 */
package com.pellebex.redpacketrain.bean.info;

import java.util.List;

/**
 * 区域
 */
public class Region {
    private int areaId;
    private String areaName;
    private List<Business> businessDistrict;
    private boolean selected;

    public Region() {
    }

    /**
     * Leaves businessDistrict null and selected false. areaId has no setter, so it can be set only
     * here or by reflection.
     */
    public Region(int areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<Business> getBusinessDistrict() {
        return businessDistrict;
    }

    public void setBusinessDistrict(List<Business> businessDistrict) {
        this.businessDistrict = businessDistrict;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Being static, a Business can exist without any Region. It has only the implicit no-argument
     * constructor, so the id is 0, the name null and selected false until setters run.
     */
    public static class Business {
        private int businessDistrictId;
        private String name;
        private boolean selected;

        public int getBusinessDistrictId() {
            return businessDistrictId;
        }

        public void setBusinessDistrictId(int businessDistrictId) {
            this.businessDistrictId = businessDistrictId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
