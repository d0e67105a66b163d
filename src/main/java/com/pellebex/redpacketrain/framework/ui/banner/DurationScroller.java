/*
 * Scroller that multiplies every requested scroll duration by a settable factor, which defaults to
 * 1.0 and so leaves durations unchanged.
 */
package com.pellebex.redpacketrain.framework.ui.banner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {
    private double durationScale = 1.0;

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDurationScale(double scale) {
        durationScale = scale;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Example: 250 with a scale of 2.0 gives 500; the cast truncates fractions.
        super.startScroll(startX, startY, dx, dy, (int) (duration * durationScale));
    }
}
