/*
 * Holds one image entry, an int id and an image address string, and makes it Parcelable.
 * writeToParcel writes the id and then the address, and the protected constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.pellebex.redpacketrain.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品详情
 */
public class GoodsImg implements Parcelable {
	private int goodsImgsId;
	private String imgUrl;

	protected GoodsImg(Parcel in) {
		goodsImgsId = in.readInt();
		imgUrl = in.readString();
	}

	public static final Creator<GoodsImg> CREATOR = new Creator<GoodsImg>() {
		@Override
		public GoodsImg createFromParcel(Parcel in) {
			return new GoodsImg(in);
		}

		@Override
		public GoodsImg[] newArray(int size) {
			return new GoodsImg[size];
		}
	};

	public int getGoodsImgsId() {
		return goodsImgsId;
	}

	public void setGoodsImgsId(int goodsImgsId) {
		this.goodsImgsId = goodsImgsId;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	@Override
	public String toString() {
		// Prints only imgUrl, without quotes; goodsImgsId is not part of the output.
		return "{" + "\n\t\"imgUrl\":" + this.imgUrl + "\n" + "}";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(goodsImgsId);
		dest.writeString(imgUrl);
	}
}
