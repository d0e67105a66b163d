/*
 * Plain holder for an advert entry: an image string, two time values kept as strings, and an int
 * activity id. It has only getters and setters, with no logic or parcel support.
 */
package com.pellebex.redpacketrain.bean.home;

public class Advert {

	/**
	 * Times are kept as text, so any comparison between activityEndTime and nowTime needs parsing
	 * by the caller.
	 */
	private String activityEndTime;
	private String adImg;
	private String nowTime;
	private int activityRedrainId;

	public String getActivityEndTime() {
		return activityEndTime;
	}

	public void setActivityEndTime(String activityEndTime) {
		this.activityEndTime = activityEndTime;
	}

	public String getAdImg() {
		return adImg;
	}

	public void setAdImg(String adImg) {
		this.adImg = adImg;
	}

	public String getNowTime() {
		return nowTime;
	}

	public void setNowTime(String nowTime) {
		this.nowTime = nowTime;
	}

	public int getActivityRedrainId() {
		return activityRedrainId;
	}

	public void setActivityRedrainId(int activityRedrainId) {
		this.activityRedrainId = activityRedrainId;
	}
}
