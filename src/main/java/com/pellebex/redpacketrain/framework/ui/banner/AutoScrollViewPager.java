/*
 * Adds timed auto-advance to the pager. startAutoScroll posts tickRunnable after the interval.
 * While auto-scroll is on, onScrollTick posts a move to the next page and posts the tick again, so
 * ticks chain until stopAutoScroll removes the pending one. A down touch breaks the chain, and a
 * lift or cancel restarts it with a full interval. The page change goes through a scroller set
 * into ViewPager by reflection, whose duration scale is raised only for auto moves.
 */
package com.pellebex.redpacketrain.framework.ui.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import java.lang.reflect.Field;

/**
 * Pager that moves to the next page every interval while auto-scroll is on. A touch pauses the
 * timer until the finger is lifted. Auto-scroll pages slide slower than swipes.
 */
public class AutoScrollViewPager extends MyViewPager {

    private static final double AUTO_SCROLL_DURATION_SCALE = 3.0;

    /**
     * The default interval is 5000 ms between page moves.
     */
    private long interval = 5000L;
    private boolean autoScroll;
    /**
     * This is set only when a touch stopped a running auto-scroll, so lifting the finger never
     * starts scrolling that was off.
     */
    private boolean pausedByTouch;
    private DurationScroller scroller;
    private final Runnable tickRunnable = ScrollTickRunnable.create(this);

    public AutoScrollViewPager(Context context) {
        super(context);
        setScroller();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScroller();
    }

    /**
     * ViewPager keeps its Scroller in a private field, so the slower one is put in by reflection.
     */
    private void setScroller() {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new DurationScroller(getContext(), new DecelerateInterpolator());
            field.set(this, scroller);
        } catch (Exception e) {
            // If the field cannot be found or set, scroller stays null and auto moves run at the
            // pager's normal speed.
            scroller = null;
        }
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps repeated starts from running two tick chains side by side.
        removeCallbacks(tickRunnable);
        postDelayed(tickRunnable, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(tickRunnable);
    }

    static void onScrollTick(AutoScrollViewPager pager) {
        // This stops a tick that runs after auto-scroll was turned off from scheduling more.
        if (!pager.autoScroll) {
            return;
        }
        pager.post(ScrollNextRunnable.create(pager));
        pager.postDelayed(pager.tickRunnable, pager.interval);
    }

    void scrollToNext() {
        // With no adapter, or zero or one page, there is nothing to rotate.
        if (getAdapter() == null || getAdapter().getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // The last page wraps to the first; for example, with 4 pages on item 3, next becomes 0.
        if (next >= getAdapter().getCount()) {
            next = 0;
        }
        if (scroller != null) {
            // setCurrentItem starts the scroll during the call, so the scale only has to hold for
            // that call. Resetting it afterwards keeps user swipes at normal speed.
            scroller.setDurationScale(AUTO_SCROLL_DURATION_SCALE);
        }
        setCurrentItem(next, true);
        if (scroller != null) {
            scroller.setDurationScale(1.0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN && autoScroll) {
            pausedByTouch = true;
            stopAutoScroll();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pausedByTouch) {
            pausedByTouch = false;
            startAutoScroll();
        }
        return super.dispatchTouchEvent(event);
    }
}
