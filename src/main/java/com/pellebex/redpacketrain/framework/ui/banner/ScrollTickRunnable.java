/*
 * Runnable that passes its pager to AutoScrollViewPager's static onScrollTick each time it runs;
 * create is its only constructor path.
 */
package com.pellebex.redpacketrain.framework.ui.banner;

final class ScrollTickRunnable implements Runnable {
    private final AutoScrollViewPager pager;

    private ScrollTickRunnable(AutoScrollViewPager pager) {
        this.pager = pager;
    }

    public static Runnable create(AutoScrollViewPager pager) {
        return new ScrollTickRunnable(pager);
    }

    @Override
    public void run() {
        AutoScrollViewPager.onScrollTick(pager);
    }
}
