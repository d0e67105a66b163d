/*
 * Holds one specialty entry (description, id, cover image and name) and makes it Parcelable.
 * writeToParcel writes string, int, string, string, and the protected constructor, reached through
 * CREATOR, reads them in that same order. Reordering either side alone would shift every later
 * read.
 */
package com.pellebex.redpacketrain.bean.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 资讯--土特产
 */
public class SpecialtyBean implements Parcelable {

	private String consultationDesc;
	private int consultationSpecialtyId;
	private String coverImg;
	private String name;

	/**
	 * The class declares no public constructor, so outside its package and subclasses, instances
	 * come only from CREATOR.
	 */
	protected SpecialtyBean(Parcel in) {
		consultationDesc = in.readString();
		consultationSpecialtyId = in.readInt();
		coverImg = in.readString();
		name = in.readString();
	}

	public String getConsultationDesc() {
		return consultationDesc;
	}

	public void setConsultationDesc(String consultationDesc) {
		this.consultationDesc = consultationDesc;
	}

	public int getConsultationSpecialtyId() {
		return consultationSpecialtyId;
	}

	public void setConsultationSpecialtyId(int consultationSpecialtyId) {
		this.consultationSpecialtyId = consultationSpecialtyId;
	}

	public String getCoverImg() {
		return coverImg;
	}

	public void setCoverImg(String coverImg) {
		this.coverImg = coverImg;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(consultationDesc);
		dest.writeInt(consultationSpecialtyId);
		dest.writeString(coverImg);
		dest.writeString(name);
	}

	/**
	 * Android looks up this public static field by name to rebuild SpecialtyBean objects from a
	 * Parcel and to size arrays of them.
	 */
	public static final Creator<SpecialtyBean> CREATOR = new Creator<SpecialtyBean>() {
		@Override
		public SpecialtyBean createFromParcel(Parcel in) {
			return new SpecialtyBean(in);
		}

		@Override
		public SpecialtyBean[] newArray(int size) {
			return new SpecialtyBean[size];
		}
	};
}
