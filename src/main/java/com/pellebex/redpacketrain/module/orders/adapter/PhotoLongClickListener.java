/*
 * Long-press handler for a review photo. It opens a confirm dialog in the owning ReviewAdapter's
 * context. If the user confirms, DeletePhotoListener reports action type 2 for the same goods and
 * photo indexes.
 */
package com.pellebex.redpacketrain.module.orders.adapter;

import android.view.View;

import com.pellebex.redpacketrain.framework.utils.DialogUtils;

final class PhotoLongClickListener implements View.OnLongClickListener {

    private final ReviewAdapter owner;
    private final int goodsIndex;
    private final int photoIndex;

    private PhotoLongClickListener(ReviewAdapter owner, int goodsIndex, int photoIndex) {
        this.owner = owner;
        this.goodsIndex = goodsIndex;
        this.photoIndex = photoIndex;
    }

    public static View.OnLongClickListener create(ReviewAdapter owner, int goodsIndex, int photoIndex) {
        return new PhotoLongClickListener(owner, goodsIndex, photoIndex);
    }

    @Override
    public boolean onLongClick(View v) {
        DialogUtils.showConfirmDialog(owner.context, "删除图片", "您确定要删除这张图片吗？", "删除", DeletePhotoListener.create(owner, goodsIndex, photoIndex));
        // Returning false tells the view system the long press was not consumed.
        return false;
    }
}
