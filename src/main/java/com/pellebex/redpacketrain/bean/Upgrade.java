/*
 * Holds the reply to an upgrade check: where to download, whether to show the prompt, whether the
 * upgrade is forced, the target platform, the release notes and the version code, with toString
 * printing each on its own line.
 */
package com.pellebex.redpacketrain.bean;

/**
 * 请求升级返回的信息
 */

public class Upgrade {
    private String downloadUrl; // 下载地址
    private int isShow; // 是否显示（1显示，0隐藏）
    /**
     * A value that was never set reads 0, which falls in the forced case rather than the optional
     * one.
     */
    private int isUpdate; // 是否强制升级，1提示升级但不强制，0强制升级
    private int platform; // 平台（1=android，2=ios）
    private String remark; // 版本详情
    /**
     * Stored as a String, so comparing versions as text puts 10 before 9; parse it before deciding
     * which version is newer.
     */
    private String versionCode; // 版本号

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public String toString() {
        return "{\n\t\"versionCode\":" + versionCode + "\n"
            + "\t\"downloadUrl\":" + downloadUrl + "\n"
            + "\t\"isShow\":" + isShow + "\n"
            + "\t\"isUpdate\":" + isUpdate + "\n"
            + "\t\"platform\":" + platform + "\n"
            + "\t\"remark\":" + remark + "\n}";
    }
}
