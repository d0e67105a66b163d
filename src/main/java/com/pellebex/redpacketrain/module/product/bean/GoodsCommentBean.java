/*
 * Holds a product's review data: a list of individual reviews and a list of aggregate count
 * records. Only CommentsBean is Parcelable. It writes its fields to a Parcel and reads them back
 * through CREATOR in one fixed order, so a review can travel in an Intent or Bundle.
 * CommentsStatBean is a plain holder of integer counters with getters and setters.
 */
package com.pellebex.redpacketrain.module.product.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentBean {


    private ArrayList<CommentsBean> comments;
    private List<CommentsStatBean> commentsStat;

    public ArrayList<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(ArrayList<CommentsBean> comments) {
        this.comments = comments;
    }

    public List<CommentsStatBean> getCommentsStat() {
        return commentsStat;
    }

    public void setCommentsStat(List<CommentsStatBean> commentsStat) {
        this.commentsStat = commentsStat;
    }

    /**
     * Integer counters per review category plus a total. Nothing here keeps them consistent with
     * each other or with the comments list.
     */
    public static class CommentsStatBean {

        private int commentsBad;
        private int commentsCount;
        private int commentsGood;
        private int commentsHalf;
        private int commentsImgText;

        public int getCommentsBad() {
            return commentsBad;
        }

        public void setCommentsBad(int commentsBad) {
            this.commentsBad = commentsBad;
        }

        public int getCommentsCount() {
            return commentsCount;
        }

        public void setCommentsCount(int commentsCount) {
            this.commentsCount = commentsCount;
        }

        public int getCommentsGood() {
            return commentsGood;
        }

        public void setCommentsGood(int commentsGood) {
            this.commentsGood = commentsGood;
        }

        public int getCommentsHalf() {
            return commentsHalf;
        }

        public void setCommentsHalf(int commentsHalf) {
            this.commentsHalf = commentsHalf;
        }

        public int getCommentsImgText() {
            return commentsImgText;
        }

        public void setCommentsImgText(int commentsImgText) {
            this.commentsImgText = commentsImgText;
        }
    }

    /**
     * One review. Its image list drives the thumbnail row and the photo preview in
     * ProductReviewsAdapter.
     */
    public static class CommentsBean implements Parcelable {


        private String avatar;
        private String comment;
        private int commentId;
        private int commentRank;
        private String commentTime;
        private String nickName;
        /**
         * Declared as ArrayList because ProductReviewsAdapter passes it directly to
         * Intent.putStringArrayListExtra, which requires that type. It may be null, which the
         * adapter treats as no images.
         */
        private ArrayList<String> commentImgsStr;

        /**
         * Reads fields in exactly the order writeToParcel writes them: avatar, comment, id, rank,
         * time, nickname, images. Changing the order on only one side shifts every later read onto
         * the wrong field.
         */
        protected CommentsBean(Parcel in) {
            avatar = in.readString();
            comment = in.readString();
            commentId = in.readInt();
            commentRank = in.readInt();
            commentTime = in.readString();
            nickName = in.readString();
            // A list written as null by writeStringList comes back as null here, not as an empty
            // list.
            commentImgsStr = in.createStringArrayList();
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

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

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public ArrayList<String> getCommentImgsStr() {
            return commentImgsStr;
        }

        public void setCommentImgsStr(ArrayList<String> commentImgsStr) {
            this.commentImgsStr = commentImgsStr;
        }
        /**
         * Zero, because no field is a file descriptor, so no special content flags apply.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(avatar);
            dest.writeString(comment);
            dest.writeInt(commentId);
            dest.writeInt(commentRank);
            dest.writeString(commentTime);
            dest.writeString(nickName);
            // Must stay last to match the constructor's final read.
            dest.writeStringList(commentImgsStr);
        }

        /**
         * Parcel and Bundle look up this static field to rebuild CommentsBean instances. newArray
         * supplies a typed array when reviews are unparcelled as an array.
         */
        public static final Creator<CommentsBean> CREATOR = new Creator<CommentsBean>() {
            @Override
            public CommentsBean createFromParcel(Parcel in) {
                return new CommentsBean(in);
            }

            @Override
            public CommentsBean[] newArray(int size) {
                return new CommentsBean[size];
            }
        };
    }

}
