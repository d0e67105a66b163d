package com.pellebex.redpacketrain.framework.ui.carousellayoutmanager;

import android.view.View;

/**
 * Shrinks and fades items by their distance from the centre: the centred item is full size, its
 * neighbours one slot away are at 80% size and 60% opacity.
 */
public class CarouselTransformer {

    public void transformChild(View child, float offsetFromCenter) {
        float distance = Math.min(1f, Math.abs(offsetFromCenter));
        float scale = 1f - 0.2f * distance;
        child.setScaleX(scale);
        child.setScaleY(scale);
        child.setAlpha(1f - 0.4f * distance);
    }
}
