/*
 * ViewPager that settles touch conflicts with its parents. On the first touch it walks up the
 * parent chain once to find the nearest SwipeRefreshLayout. On a down event it claims the gesture
 * and disables refresh. While moving, it keeps the gesture only if horizontal travel exceeds
 * vertical travel; otherwise it hands the gesture back to its parents and re-enables refresh. On
 * up or cancel it releases the gesture. Every event still goes on to the normal ViewPager
 * dispatch.
 */
package com.pellebex.redpacketrain.framework.ui.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public class MyViewPager extends ViewPager {

    private float downX;
    private float downY;
    private SwipeRefreshLayout refreshLayout;
    private boolean refreshLayoutFound;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getSwipeRefreshLayout() {
        ViewParent v = getParent();
        // The walk stops at the first parent that is not a View, or at a SwipeRefreshLayout.
        while (v != null && v instanceof View && !(v instanceof SwipeRefreshLayout)) {
            v = ((View) v).getParent();
        }
        if (v != null && v instanceof SwipeRefreshLayout) {
            refreshLayout = (SwipeRefreshLayout) v;
        }
        // Set even when nothing was found, so the search happens once; later re-parenting is not
        // picked up.
        refreshLayoutFound = true;
    }

    private void setRefreshLayoutEnable(boolean enable) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enable);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!refreshLayoutFound) {
            getSwipeRefreshLayout();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://可滚动
                downX = event.getX();
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                setRefreshLayoutEnable(false);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: moving 30 across and 10 down counts as horizontal and keeps the
                // gesture; equal distances fall to the vertical branch because the test is strict.
                float disX = event.getX() - downX;
                float disY = event.getY() - downY;
                if (Math.abs(disX) > Math.abs(disY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    setRefreshLayoutEnable(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    setRefreshLayoutEnable(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL://不可滚动
                getParent().requestDisallowInterceptTouchEvent(false);
                setRefreshLayoutEnable(true);
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
