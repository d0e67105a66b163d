/*
 * A view that scrolls the titles of a list of Activity items upward one at a time and pauses each
 * title at the vertical centre. onDraw draws the current title at mYDraw, moves it up by
 * mScrollSpeed pixels and requests another frame 2 ms later, so repeated invalidation drives the
 * motion. When a title reaches the centre, a Timer holds back the next frame request for
 * mScrollInterval ms, then calls postInvalidate from its own thread. A click reports the item
 * whose title is showing. Nothing is drawn while the list is null or empty.
 */
package com.pellebex.redpacketrain.framework.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.info.gz.Activity;
import com.pellebex.redpacketrain.framework.utils.UiUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VerticalScrollTextView extends View implements View.OnClickListener {

    private List<Activity> mActivities;
    private Paint mPaint;

    private int mScrollSpeed;
    private int mScrollInterval;
    private int mTextColor;
    private int mTextSize;

    /**
     * Baseline y of the current title. A value of 0 with isFirst false means the start position
     * has not been computed yet.
     */
    private int mYDraw = 0;
    private int mCurrentIndex = 0;
    /**
     * Cleared when a pause starts and set again on the Timer thread, hence volatile. While it is
     * false, onDraw requests no next frame.
     */
    private volatile boolean isCanDraw = true;
    private boolean isFirst = false;
    /**
     * Set when the current title starts its pause, so each title pauses once. It is cleared when
     * the next title begins.
     */
    private boolean isOnHandler = false;

    private OnItemClickListener mOnItemClickListener;

    private Rect textBounds = new Rect();

    public void setOnItemClickListener(OnItemClickListener onItemClickListener2) {
        mOnItemClickListener = onItemClickListener2;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null && mActivities != null && mActivities.size() > 0) {
            // The index stays below the list size because onDraw wraps it and setActivities resets
            // it, so it names the title being shown.
            mOnItemClickListener.onItemClick(mActivities.get(mCurrentIndex));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Activity activity);
    }

    public VerticalScrollTextView(Context context) {
        this(context, null);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initPaint();
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.VerticalScrollTextView);
        // Styleable indexes 0 to 3 are read as speed, interval, colour and size, with defaults of
        // 1 px per frame, 2000 ms, opaque red and 15sp.
        mScrollSpeed = ta.getInt(0, 1);
        mScrollInterval = ta.getInt(1, 2000);
        mTextColor = ta.getColor(2, 0xffff0000);
        mTextSize = (int) ta.getDimension(3, UiUtils.spToPx(15.0F));
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode != MeasureSpec.EXACTLY) {
            // The cast truncates before the doubling: a line height (descent minus ascent) of 20.6
            // gives 20, then 40. AT_MOST caps this value at the parent's limit.
            int h = (int) (mPaint.descent() - mPaint.ascent()) * 2;
            if (specMode == MeasureSpec.AT_MOST) {
                specSize = Math.min(h, specSize);
            } else {
                specSize = h;
            }
        }
        return specSize;
    }

    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode != MeasureSpec.EXACTLY) {
            Rect rect = new Rect();
            // Without an exact width, the view is as wide as the bounds of this fixed
            // ten-character sample at the current text size.
            String text = "十个字十个字十个字字";
            mPaint.getTextBounds(text, 0, text.length(), rect);
            int w = rect.right - rect.left;
            if (specMode == MeasureSpec.AT_MOST) {
                specSize = Math.min(w, specSize);
            } else {
                specSize = w;
            }
        }
        return specSize;
    }

    public void setActivities(List<Activity> list) {
        mActivities = list;
        mCurrentIndex = 0;
    }

    public void setInterval(int interval) {
        mScrollInterval = interval;
    }

    public void setSpeed(int speed) {
        mScrollSpeed = speed;
    }

    public void setColor(int color) {
        // Only the paint changes here; mTextColor keeps the value read from the attributes.
        mPaint.setColor(color);
    }

    public void setSize(int textSize) {
        mTextSize = textSize;
        mPaint.setTextSize(textSize);
    }

    private void initPaint() {
        mCurrentIndex = 0;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        // The paint takes the fields filled by readAttributes, so the constructor must call
        // readAttributes first.
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);
        setOnClickListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mActivities == null || mActivities.size() <= 0) {
            return;
        }
        String content = mActivities.get(mCurrentIndex).getTitle();
        // A null title returns before any frame is scheduled, so scrolling stops on that item.
        if (content == null) {
            return;
        }
        mPaint.getTextBounds(content, 0, content.length(), textBounds);

        // On the first draw, start the item just below the bottom of the view
        if (mYDraw == 0 && !isFirst) {
            // textBounds.top is negative (above the baseline), so with a height of 100 and top -30
            // the baseline starts at 130, which puts the glyph tops at the bottom edge.
            mYDraw = getMeasuredHeight() - textBounds.top;
            isFirst = true;
        }
        // When item is out of screen, item increase
        if (mYDraw <= 0 - textBounds.bottom) {
            mYDraw = getMeasuredHeight() - textBounds.top;
            mCurrentIndex++;
            isOnHandler = false;
        }
        // Item draw text
        canvas.drawText(content, 0, content.length(), 10, mYDraw, mPaint);
        // When draw item is in the middle of whole TextView, send timing task, don't let item to draw, then set time to register draw
        if (!isOnHandler) {
            // With a height of 100, top -30 and bottom 5, the integer maths gives 50 - (-12) = 62,
            // so the title pauses once mYDraw <= 62 and its glyph box is centred.
            if (mYDraw <= (getMeasuredHeight() / 2 - ((textBounds.top + textBounds.bottom) / 2))) {
                isOnHandler = true;
                isCanDraw = false;
                // Each pause creates a new Timer whose thread runs the task, which is why the task
                // calls postInvalidate rather than invalidate.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        isCanDraw = true;
                        postInvalidate();
                    }
                }, mScrollInterval);
            }
        }
        // The step happens after drawing, so the frame that starts a pause still moves the title
        // once more.
        mYDraw -= mScrollSpeed;
        // Wraps after the last title so the list repeats from the first item.
        if (mCurrentIndex == mActivities.size()) {
            mCurrentIndex = 0;
        }
        // While paused no frame is requested here, but any other redraw during the pause still
        // runs onDraw and moves the title one step.
        if (isCanDraw)
            postInvalidateDelayed(2);
    }
}
