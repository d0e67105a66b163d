/*
 * Forwards each ValueAnimator frame to the wrapped ShimmerFrameLayout's updateGradientCoordinates
 * and passes the animator itself along. The private constructor leaves the static create factory
 * as the only way to build one.
 */
package com.pellebex.redpacketrain.framework.ui;

import android.animation.ValueAnimator;

final class ShimmerAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final ShimmerFrameLayout layout;

    private ShimmerAnimatorListener(ShimmerFrameLayout layout) {
        this.layout = layout;
    }

    public static ValueAnimator.AnimatorUpdateListener create(ShimmerFrameLayout layout) {
        return new ShimmerAnimatorListener(layout);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        layout.updateGradientCoordinates(animation);
    }
}
