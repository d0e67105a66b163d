/*
 * Relays every global-layout pass of the view tree it is registered on to the wrapped
 * ShimmerFrameLayout's onGlobalLayoutChanged. Instances are built only through the static create
 * factory.
 */
package com.pellebex.redpacketrain.framework.ui;

import android.view.ViewTreeObserver;

final class ShimmerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ShimmerFrameLayout layout;

    private ShimmerLayoutListener(ShimmerFrameLayout layout) {
        this.layout = layout;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(ShimmerFrameLayout layout) {
        return new ShimmerLayoutListener(layout);
    }

    @Override
    public void onGlobalLayout() {
        layout.onGlobalLayoutChanged();
    }
}
