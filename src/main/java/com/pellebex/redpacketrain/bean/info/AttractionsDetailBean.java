/*
 * Holds the details of one attraction entry (description, id, cover image, line, opening time,
 * phone and star level), plus a list of image entries in the nested DeclareImgsBean type. It
 * extends BaseStringLocation, and its Parcel constructor only passes the Parcel on to that
 * superclass constructor.
 */
package com.pellebex.redpacketrain.bean.info;

import android.os.Parcel;

import com.pellebex.redpacketrain.bean.BaseStringLocation;

import java.util.List;

/**
 * 资讯--景点
 */
public class AttractionsDetailBean extends BaseStringLocation {

	private String consultationDesc;
	private int consultationSpotsId;
	private String coverImg;
	private String line;
	private String openTime;
	private String phone;
	/**
	 * Kept as a string, so the star level is shown or compared as text rather than as a number.
	 */
	private String starLevel;

	/**
	 * Null until setDeclareImgs is called, because no list is created here.
	 */
	private List<DeclareImgsBean> declareImgs;


	/**
	 * Only hands the Parcel to the BaseStringLocation constructor. The fields declared above keep
	 * their defaults, null or 0, until they are set.
	 */
	protected AttractionsDetailBean(Parcel in) {
		super(in);
	}

	public String getConsultationDesc() {
		return consultationDesc;
	}

	public void setConsultationDesc(String consultationDesc) {
		this.consultationDesc = consultationDesc;
	}

	public int getConsultationSpotsId() {
		return consultationSpotsId;
	}

	public void setConsultationSpotsId(int consultationSpotsId) {
		this.consultationSpotsId = consultationSpotsId;
	}

	public String getCoverImg() {
		return coverImg;
	}

	public void setCoverImg(String coverImg) {
		this.coverImg = coverImg;
	}

	public String getLine() {
		return line;
	}

	public void setLine(String line) {
		this.line = line;
	}

	public String getOpenTime() {
		return openTime;
	}

	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getStarLevel() {
		return starLevel;
	}

	public void setStarLevel(String starLevel) {
		this.starLevel = starLevel;
	}


	public List<DeclareImgsBean> getDeclareImgs() {
		return declareImgs;
	}

	public void setDeclareImgs(List<DeclareImgsBean> declareImgs) {
		this.declareImgs = declareImgs;
	}

	/**
	 * Static nested type, so instances need no enclosing AttractionsDetailBean. Each holds one
	 * image id and its image address.
	 */
	public static class DeclareImgsBean {

		private int consultationImgsId;
		private String imgUrl;

		public int getConsultationImgsId() {
			return consultationImgsId;
		}

		public void setConsultationImgsId(int consultationImgsId) {
			this.consultationImgsId = consultationImgsId;
		}

		public String getImgUrl() {
			return imgUrl;
		}

		public void setImgUrl(String imgUrl) {
			this.imgUrl = imgUrl;
		}
	}
}
