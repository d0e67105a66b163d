/*
 * Holds one comment record (rank, time, author details, reply and image lists) and tracks whether
 * more photos may be added. addPhoto, setPhotos and deletePhoto each recompute addable from the
 * photo count, so callers read getAddable after changing photos instead of setting it.
 * writeToParcel and the protected Parcel constructor move the fields in one fixed order.
 */
package com.pellebex.redpacketrain.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.pellebex.redpacketrain.bean.order.Base64Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情
 */
public class Review implements Parcelable {
	private int commentId;
	private int commentRank;
	private String commentTime;
	private String comment;
	private String nickName;
	private String avatar;
	private ArrayList<String> photos;
	private String reply;
	/**
	 * Starts true so an empty comment accepts photos; it becomes false only when photos holds
	 * exactly 4 entries.
	 */
	private boolean addable = true;
	/**
	 * Not created by the no-argument constructor, so it stays null until setCommentImgsStr or
	 * unparcelling fills it.
	 */
	private List<String> commentImgsStr;

	private List<String> links;// 图片连接
	private List<Base64Bean> base64s;// 图片的Base64编码

	/**
	 * Starts photos, links and base64s as empty lists so addPhoto and deletePhoto work right after
	 * construction.
	 */
	public Review() {
		photos = new ArrayList<>();
		links = new ArrayList<>();
		base64s = new ArrayList<>();

	}

	protected Review(Parcel in) {
		commentId = in.readInt();
		commentRank = in.readInt();
		commentTime = in.readString();
		comment = in.readString();
		nickName = in.readString();
		avatar = in.readString();
		reply = in.readString();
		// Read order must match writeToParcel exactly: the two ints, the five strings, photos, the
		// addable byte, links, then commentImgsStr.
		photos = in.createStringArrayList();
		addable = in.readByte() != 0;
		links = in.createStringArrayList();
		commentImgsStr = in.createStringArrayList();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(commentId);
		dest.writeInt(commentRank);
		dest.writeString(commentTime);
		dest.writeString(comment);
		dest.writeString(nickName);
		dest.writeString(avatar);
		dest.writeString(reply);
		dest.writeStringList(photos);
		dest.writeByte((byte) (addable ? 1 : 0));
		dest.writeStringList(links);
		dest.writeStringList(commentImgsStr);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<Review> CREATOR = new Creator<Review>() {
		@Override
		public Review createFromParcel(Parcel in) {
			return new Review(in);
		}

		@Override
		public Review[] newArray(int size) {
			return new Review[size];
		}
	};

	public int getCommentId() {
		return commentId;
	}

	public void setCommentId(int commentId) {
		this.commentId = commentId;
	}

	public int getCommentRank() {
		return commentRank;
	}

	public void setCommentRank(int commentRank) {
		this.commentRank = commentRank;
	}

	public String getCommentTime() {
		return commentTime;
	}

	public void setCommentTime(String commentTime) {
		this.commentTime = commentTime;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public ArrayList<String> getPhotos() {
		return photos;
	}

	/**
	 * Appends the given photos, which must not be null, and recomputes addable. For example, 3
	 * photos plus 1 gives 4, so addable turns false.
	 */
	public void addPhoto(ArrayList<String> photos) {
		this.photos.addAll(photos);
		addable = this.photos.size() != 4;
	}

	/**
	 * Keeps the caller's list itself rather than copying it, so later changes through that
	 * reference show here. The argument must not be null, because size() is read right away.
	 */
	public void setPhotos(ArrayList<String> photos) {
		this.photos = photos;
		addable = this.photos.size() != 4;
	}

	/**
	 * 删除第position张图片，position无效时不做任何处理
	 * 
	 * @param position
	 */
	public void deletePhoto(int position) {
		// Negative or too-large positions are ignored. Removing one of 4 photos leaves 3, which
		// makes addable true again.
		if (null != photos && position > -1 && position < photos.size()) {
			photos.remove(position);
			addable = this.photos.size() != 4;
		}
	}

	public String getReply() {
		return reply;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public boolean getAddable() {
		return addable;
	}

	public List<String> getLinks() {
		return links;
	}

	public void setLinks(List<String> links) {
		this.links = links;
	}

	public List<Base64Bean> getBase64s() {
		return base64s;
	}

	public void setBase64s(List<Base64Bean> base64s) {
		this.base64s = base64s;
	}


	public List<String> getCommentImgsStr() {
		return commentImgsStr;
	}

	public void setCommentImgsStr(List<String> commentImgsStr) {
		this.commentImgsStr = commentImgsStr;
	}

	@Override
	public String toString() {
		// Each list is printed through its own toString, and a null list is shown as null.
		return "{" + "\n\t\"commentId\":" + this.commentId + "\n\t\"commentRank\":" + this.commentRank + "\n\t\"commentTime\":" + this.commentTime
				+ "\n\t\"comment\":" + this.comment + "\n\t\"nickName\":" + this.nickName + "\n\t\"avatar\":" + this.avatar + "\n\t\"reply\":"
				+ this.reply + "\n\t\"photos\":" + (this.photos == null ? null : this.photos.toString()) + "\n\t\"addable\":" + this.addable
				+ "\n\t\"links\":" + (this.links == null ? null : this.links.toString()) + "\n\t\"base64s\":" + (this.base64s == null ? null : this.base64s.toString())
				+ "\n\t\"commentImgsStr\":" + (this.commentImgsStr != null ? this.commentImgsStr.toString() : null) + "\n" + "}";
	}
}
