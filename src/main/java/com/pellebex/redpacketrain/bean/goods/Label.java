/*
 * Holds one selectable product attribute (id, price, value text, thumbnail and a selection flag)
 * and makes it Parcelable so it can travel between Android components. writeToParcel and the
 * protected constructor used by CREATOR must handle the five fields in the same order: int,
 * double, string, string, byte. Changing one side without the other shifts every later read.
 */
package com.pellebex.redpacketrain.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品属性（型号或属性）
 */
public class Label implements Parcelable {
	private int goodsAttrId;
	private double attrPrice;
	private String attrValue;
	private String goodsAttrThumb;
	/**
	 * Selection state changed through setSelected; it is carried across the Parcel as well.
	 */
	private boolean isSelected;

	protected Label(Parcel in) {
		goodsAttrId = in.readInt();
		attrPrice = in.readDouble();
		attrValue = in.readString();
		goodsAttrThumb = in.readString();
		// Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes.
		isSelected = in.readByte() != 0;
	}

	public static final Creator<Label> CREATOR = new Creator<Label>() {
		@Override
		public Label createFromParcel(Parcel in) {
			return new Label(in);
		}

		@Override
		public Label[] newArray(int size) {
			return new Label[size];
		}
	};

	public int getGoodsAttrId() {
		return goodsAttrId;
	}

	public void setGoodsAttrId(int goodsAttrId) {
		this.goodsAttrId = goodsAttrId;
	}

	public double getAttrPrice() {
		return attrPrice;
	}

	public void setAttrPrice(double attrPrice) {
		this.attrPrice = attrPrice;
	}

	public String getAttrValue() {
		return attrValue;
	}

	public void setAttrValue(String attrValue) {
		this.attrValue = attrValue;
	}

	public String getGoodsAttrThumb() {
		return goodsAttrThumb;
	}

	public void setGoodsAttrThumb(String goodsAttrThumb) {
		this.goodsAttrThumb = goodsAttrThumb;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	@Override
	public String toString() {
		return "{" + "\n\t\"goodsAttrId\":" + this.goodsAttrId + "\n\t\"attrPrice\":" + this.attrPrice
				+ "\n\t\"attrValue\":" + this.attrValue + "\n\t\"goodsAttrThumb\":" + this.goodsAttrThumb
				+ "\n\t\"isSelected\":" + this.isSelected + "\n" + "}";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(goodsAttrId);
		dest.writeDouble(attrPrice);
		dest.writeString(attrValue);
		dest.writeString(goodsAttrThumb);
		// A boolean is stored as one byte, 1 for true and 0 for false.
		dest.writeByte((byte) (isSelected ? 1 : 0));
	}
}
