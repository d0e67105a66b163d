/*
 * Lays out two full-size children one above the other and moves both together by changing
 * visibleTopHeight. A vertical drag past the touch slop is taken over only when the current page
 * cannot scroll further that way. onTouchEvent then follows the finger, kept within 0 to
 * topViewHeight, and on release finishSlide picks the target state and animates to it. The
 * listener hears about it only when the state actually changes. calcTopViewHeight takes
 * topViewHeight from the measured height, and until it is nonzero no touch is intercepted.
 */
package com.pellebex.redpacketrain.framework.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages stacked vertically: the first child on top, the second below it. Pulling up at the
 * bottom of the first page slides the second one in (OPEN); pulling down at the top of the second
 * page slides back (CLOSE).
 */
public class SlideDetailsLayout extends ViewGroup {

    public interface OnSlideListener {
        void onSlideStateChanged(SlideState status);
    }

    public enum SlideState {
        OPEN, CLOSE
    }

    /**
     * This is the fraction of the height a release must have moved to change the page.
     */
    private static final float SLIDE_PERCENT = 0.2f;
    private static final long DURATION = 300L;

    private OnSlideListener listener;
    private SlideState state = SlideState.CLOSE;
    /**
     * The touch slop is the platform's scaled distance a finger must travel before a move counts
     * as a drag.
     */
    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;
    /** Full height of the top page. */
    private int topViewHeight;
    /** Part of the top page still on screen: topViewHeight when closed, 0 when open. */
    private float visibleTopHeight;
    private ValueAnimator animator;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            // Both children are forced to exactly this layout's own size, so each page fills it
            // and the second starts one full height below the first.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(SlideDetailsRunnable.create(this));
    }

    void calcTopViewHeight() {
        topViewHeight = getMeasuredHeight();
        // This keeps the current page in view across a size change: open shows the bottom page,
        // closed shows the top page in full.
        visibleTopHeight = state == SlideState.OPEN ? 0 : topViewHeight;
        requestLayout();
    }

    void updateTopViewHeight(ValueAnimator animation) {
        visibleTopHeight = (float) animation.getAnimatedValue();
        // requestLayout makes onLayout run again with the new visibleTopHeight, which is what
        // moves the pages each animation frame.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The offset is 0 when closed and -topViewHeight when open. For example, height 1000 and
        // visibleTopHeight 700 put the top page at -300 and the bottom page at 700.
        int offset = (int) visibleTopHeight - topViewHeight;
        int width = r - l;
        int height = b - t;
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, offset, width, offset + height);
        }
        if (getChildCount() > 1) {
            getChildAt(1).layout(0, offset + height, width, offset + 2 * height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two pages, or before the height is known, there is nothing to slide.
        if (getChildCount() < 2 || topViewHeight == 0) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragging(ev);
                break;
        }
        // Once dragging turns true, the gesture is taken from the child and carries on in
        // onTouchEvent.
        return dragging;
    }

    private void checkDragging(MotionEvent ev) {
        float dy = ev.getY() - downY;
        // When closed, only an upward pull (negative dy) counts, and only if the top page is
        // already at its bottom. When open, only a downward pull counts, and only if the bottom
        // page is at its top. dy is measured from the down point, so the slop is cumulative over
        // the gesture.
        if (state == SlideState.CLOSE && dy < -touchSlop && !getChildAt(0).canScrollVertically(1)) {
            dragging = true;
        } else if (state == SlideState.OPEN && dy > touchSlop && !getChildAt(1).canScrollVertically(-1)) {
            dragging = true;
        }
        // lastY is refreshed here so the first dragged move starts its delta from this point and
        // does not jump by the slop.
        lastY = ev.getY();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                // The down is claimed only when a slide is possible, so that the following moves
                // still arrive when no child took the down.
                return getChildCount() > 1 && topViewHeight > 0;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkDragging(ev);
                } else {
                    // This stops ancestors from taking the drag away once the slide has started.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // A finger moving up gives a negative delta, which shrinks visibleTopHeight
                    // and pulls the bottom page into view.
                    visibleTopHeight += ev.getY() - lastY;
                    visibleTopHeight = Math.max(0, Math.min(topViewHeight, visibleTopHeight));
                    lastY = ev.getY();
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    finishSlide();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * A slide past 20% of the height switches the page; a shorter one springs back.
     */
    private void finishSlide() {
        // moved is the distance travelled away from the current page. For example, height 1000,
        // closed, visibleTopHeight 750 gives moved 250, which is more than 200, so the target is
        // OPEN and the animation runs to 0.
        float moved = state == SlideState.CLOSE ? topViewHeight - visibleTopHeight : visibleTopHeight;
        SlideState target = state;
        if (moved > topViewHeight * SLIDE_PERCENT) {
            target = state == SlideState.CLOSE ? SlideState.OPEN : SlideState.CLOSE;
        }
        animateTo(target == SlideState.OPEN ? 0 : topViewHeight);
        if (target != state) {
            state = target;
            if (listener != null) {
                listener.onSlideStateChanged(state);
            }
        }
    }

    private void animateTo(float end) {
        // Any running animation is cancelled so that two animators never write visibleTopHeight at
        // once.
        if (animator != null) {
            animator.cancel();
        }
        // The animation starts from the current position, so a release mid-drag carries on from
        // where the finger left the pages.
        animator = ValueAnimator.ofFloat(visibleTopHeight, end);
        animator.setDuration(DURATION);
        animator.addUpdateListener(SlideDetailsAnimatorListener.create(this));
        animator.start();
    }
}
