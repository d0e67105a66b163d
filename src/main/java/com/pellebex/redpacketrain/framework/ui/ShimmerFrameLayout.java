/*
 * Paints a moving, partly see-through white band over the child views. startShimmerAnimation
 * creates a repeating 0-to-1 animator whose updates move the band and invalidate the view, and
 * dispatchDraw paints the band after the children. If the view has no width yet, the start is put
 * off to a global layout listener, and onGlobalLayoutChanged retries once the width is known.
 * stopShimmerAnimation removes whichever of the two is pending and redraws without the band.
 */
package com.pellebex.redpacketrain.framework.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * Loading placeholder: a light band sweeps from left to right over the children while the
 * animation runs.
 */
public class ShimmerFrameLayout extends FrameLayout {

    /**
     * One sweep across the view takes 1.2 seconds, and then it repeats.
     */
    private static final long DURATION = 1200L;

    private final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private float gradientX;
    private boolean animationStarted;

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /**
     * Before the first layout the width is still 0, so the start waits for the next layout pass.
     */
    public void startShimmerAnimation() {
        // The flag stops repeated calls from stacking a second animator or a second layout
        // listener.
        if (animationStarted) {
            return;
        }
        animationStarted = true;
        if (getWidth() == 0) {
            layoutListener = ShimmerLayoutListener.create(this);
            getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(ShimmerAnimatorListener.create(this));
        animator.start();
    }

    public void stopShimmerAnimation() {
        // Either a deferred start or a running animator may be pending, so both are cleared.
        if (layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        animationStarted = false;
        invalidate();
    }

    void onGlobalLayoutChanged() {
        if (getWidth() > 0 && layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
            // The flag is cleared first because startShimmerAnimation returns early while it is
            // set.
            animationStarted = false;
            startShimmerAnimation();
        }
    }

    /**
     * The band is one view wide and travels from fully left of the view to fully right of it.
     */
    void updateGradientCoordinates(ValueAnimator animation) {
        float fraction = (float) animation.getAnimatedValue();
        // The band's left edge is at -width at fraction 0, at 0 at fraction 0.5 and at +width at
        // fraction 1. For example, width 300 and fraction 0.25 give gradientX = -300 + 150 = -150.
        gradientX = -getWidth() + fraction * 2 * getWidth();
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // No band is drawn while stopped or before layout.
        if (animator == null || getWidth() == 0) {
            return;
        }
        // A new shader is built on each frame from gradientX. The band is one view-width wide,
        // fading from transparent to whiter in the middle and back, and CLAMP leaves everything
        // outside it transparent.
        gradientPaint.setShader(new LinearGradient(gradientX, 0, gradientX + getWidth(), 0,
                new int[]{0x00FFFFFF, 0x99FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), gradientPaint);
    }
}
