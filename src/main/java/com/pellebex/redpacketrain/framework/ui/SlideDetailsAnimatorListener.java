/*
 * Forwards each ValueAnimator frame to the wrapped SlideDetailsLayout's updateTopViewHeight and
 * hands over the animator itself. The private constructor makes the static create factory the only
 * way to obtain one.
 */
package com.pellebex.redpacketrain.framework.ui;

import android.animation.ValueAnimator;

final class SlideDetailsAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final SlideDetailsLayout layout;

    private SlideDetailsAnimatorListener(SlideDetailsLayout layout) {
        this.layout = layout;
    }

    public static ValueAnimator.AnimatorUpdateListener create(SlideDetailsLayout layout) {
        return new SlideDetailsAnimatorListener(layout);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        layout.updateTopViewHeight(animation);
    }
}
