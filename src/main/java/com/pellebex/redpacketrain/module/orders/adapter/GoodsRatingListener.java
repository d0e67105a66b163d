/*
 * Star-rating listener that writes each new level straight into the comment rank of the Goods it
 * was created for.
 */
package com.pellebex.redpacketrain.module.orders.adapter;

import com.pellebex.redpacketrain.bean.goods.Goods;
import com.pellebex.redpacketrain.framework.ui.ReviewStars;

final class GoodsRatingListener implements ReviewStars.OnReviewLevelChangedListener {

    private final Goods goods;

    private GoodsRatingListener(Goods goods) {
        this.goods = goods;
    }

    public static ReviewStars.OnReviewLevelChangedListener create(Goods goods) {
        return new GoodsRatingListener(goods);
    }

    @Override
    public void onReviewLevelChanged(int level) {
        // The rank is written into the shared Goods object, so ReviewAdapter redraws this rank the
        // next time the row is bound.
        goods.getComments().setCommentRank(level);
    }
}
