/*
 * Holds one red-packet-rain activity entry (two ids, name, type, code, two URLs and a status) and
 * carries it through a Parcel. It has a public no-argument constructor plus setters, so code can
 * build one field by field. activityCode and status have no setter, so they keep 0 or null unless
 * restored from a Parcel or set by reflection. The class shares its simple name with
 * android.app.Activity, so a file that uses both must fully qualify one of them.
 */
package com.pellebex.redpacketrain.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 红包雨活动
 */
public class Activity implements Parcelable {
    private int activityRedrainId;
    private int activityMeetingId;
    private String activityName;
    private int activityType;
    private String activityCode;
    private String pageUrl;
    private String propagandaUrl;
    private int status;

    /**
     * Leaves the ints at 0 and the strings null until setters run.
     */
    public Activity() {
    }

    /**
     * Called by CREATOR. It reads the eight fields in exactly the order writeToParcel writes them,
     * two ints first and status last.
     */
    protected Activity(Parcel in) {
        activityRedrainId = in.readInt();
        activityMeetingId = in.readInt();
        activityName = in.readString();
        activityType = in.readInt();
        activityCode = in.readString();
        pageUrl = in.readString();
        propagandaUrl = in.readString();
        status = in.readInt();
    }

    public static final Creator<Activity> CREATOR = new Creator<Activity>() {
        @Override
        public Activity createFromParcel(Parcel in) {
            return new Activity(in);
        }

        @Override
        public Activity[] newArray(int size) {
            return new Activity[size];
        }
    };

    public int getActivityRedrainId() {
        return activityRedrainId;
    }

    public void setActivityRedrainId(int activityRedrainId) {
        this.activityRedrainId = activityRedrainId;
    }

    public int getActivityMeetingId() {
        return activityMeetingId;
    }

    public void setActivityMeetingId(int activityMeetingId) {
        this.activityMeetingId = activityMeetingId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getPropagandaUrl() {
        return propagandaUrl;
    }

    public void setPropagandaUrl(String propagandaUrl) {
        this.propagandaUrl = propagandaUrl;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(activityRedrainId);
        dest.writeInt(activityMeetingId);
        dest.writeString(activityName);
        dest.writeInt(activityType);
        dest.writeString(activityCode);
        dest.writeString(pageUrl);
        dest.writeString(propagandaUrl);
        dest.writeInt(status);
    }
}
