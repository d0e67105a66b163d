/*
 * Dialog click handler for a confirmed photo deletion: it ignores which button was pressed and
 * reports action type 2 to the owning ReviewAdapter's callback. It passes on the goods and photo
 * indexes that were captured when the listener was created.
 */
package com.pellebex.redpacketrain.module.orders.adapter;

import android.content.DialogInterface;

final class DeletePhotoListener implements DialogInterface.OnClickListener {

    private final ReviewAdapter owner;
    private final int goodsIndex;
    private final int photoIndex;

    private DeletePhotoListener(ReviewAdapter owner, int goodsIndex, int photoIndex) {
        this.owner = owner;
        this.goodsIndex = goodsIndex;
        this.photoIndex = photoIndex;
    }

    public static DialogInterface.OnClickListener create(ReviewAdapter owner, int goodsIndex, int photoIndex) {
        return new DeletePhotoListener(owner, goodsIndex, photoIndex);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The indexes are fixed at creation, so they match the row and photo as they were bound
        // when the dialog opened.
        owner.callback.onAction(2, goodsIndex, photoIndex);
    }
}
