/*
 * Click handler for one review thumbnail. It holds the adapter, the review and the tapped image
 * URL, and on click hands the last two back to the adapter's openPhotoPreview so the preview opens
 * at that image.
 */
package com.pellebex.redpacketrain.module.product.adapter;

import android.view.View;

import com.pellebex.redpacketrain.module.product.bean.GoodsCommentBean;

final class ReviewImageClickListener implements View.OnClickListener {
    private final ProductReviewsAdapter adapter;
    private final GoodsCommentBean.CommentsBean bean;
    private final String imageUrl;

    private ReviewImageClickListener(ProductReviewsAdapter adapter, GoodsCommentBean.CommentsBean data, String photo) {
        this.adapter = adapter;
        bean = data;
        imageUrl = photo;
    }

    public static View.OnClickListener create(ProductReviewsAdapter adapter, GoodsCommentBean.CommentsBean data, String photo) {
        return new ReviewImageClickListener(adapter, data, photo);
    }

    @Override
    public void onClick(View v) {
        adapter.openPhotoPreview(bean, imageUrl);
    }
}
