/*
 * A Runnable that, when run, calls calcTopViewHeight on the wrapped SlideDetailsLayout; it is
 * built only through the static create factory.
 */
package com.pellebex.redpacketrain.framework.ui;

final class SlideDetailsRunnable implements Runnable {
    private final SlideDetailsLayout layout;

    private SlideDetailsRunnable(SlideDetailsLayout layout) {
        this.layout = layout;
    }

    public static Runnable create(SlideDetailsLayout layout) {
        return new SlideDetailsRunnable(layout);
    }

    @Override
    public void run() {
        layout.calcTopViewHeight();
    }
}
