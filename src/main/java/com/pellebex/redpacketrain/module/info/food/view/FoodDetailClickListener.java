/*
 * Click listener that keeps one FoodDetail and, on each click, passes it along with the clicked
 * view to FoodDetailFragment.startNavigation; the private constructor means instances come only
 * from create.
 */
package com.pellebex.redpacketrain.module.info.food.view;

import android.view.View;

import com.pellebex.redpacketrain.bean.info.gz.FoodDetail;

final class FoodDetailClickListener implements View.OnClickListener {
    private final FoodDetail foodDetail;

    private FoodDetailClickListener(FoodDetail foodDetail) {
        this.foodDetail = foodDetail;
    }

    public static View.OnClickListener create(FoodDetail foodDetail) {
        return new FoodDetailClickListener(foodDetail);
    }

    @Override
    public void onClick(View v) {
        FoodDetailFragment.startNavigation(foodDetail, v);
    }
}
