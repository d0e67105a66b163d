/*
 * Runnable that calls scrollToNext on the pager it was created for; instances come only from
 * create.
 */
package com.pellebex.redpacketrain.framework.ui.banner;

final class ScrollNextRunnable implements Runnable {
    private final AutoScrollViewPager pager;

    private ScrollNextRunnable(AutoScrollViewPager pager) {
        this.pager = pager;
    }

    public static Runnable create(AutoScrollViewPager pager) {
        return new ScrollNextRunnable(pager);
    }

    @Override
    public void run() {
        pager.scrollToNext();
    }
}
