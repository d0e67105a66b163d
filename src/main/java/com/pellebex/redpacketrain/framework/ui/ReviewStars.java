/*
 * Builds a horizontal row of five clickable star images and keeps a level for them. Each star
 * carries its 1-based position as a tag. A click passes that tag to setReviewLevel, which redraws
 * the stars' opacity, and then reports the new level to the listener if one is set.
 */
package com.pellebex.redpacketrain.framework.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.utils.UiUtils;

/**
 * A row of five stars. Tapping star n sets the level to n; stars above the level are dimmed.
 */
public class ReviewStars extends LinearLayout implements View.OnClickListener {

    private static final int STAR_COUNT = 5;

    public interface OnReviewLevelChangedListener {
        void onReviewLevelChanged(int level);
    }

    private int reviewLevel;
    private OnReviewLevelChangedListener listener;

    public ReviewStars(Context context) {
        this(context, null);
    }

    public ReviewStars(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            star.setImageResource(R.mipmap.full_star);
            star.setPadding(0, 0, UiUtils.dpToPx(4), 0);
            // The tag is 1-based, so a tap on the first star gives level 1; onClick casts it back
            // to Integer.
            star.setTag(i + 1);
            star.setOnClickListener(this);
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // The row starts with every star dimmed.
        setReviewLevel(0);
    }

    public void setOnReviewLevelChangedListener(OnReviewLevelChangedListener listener) {
        this.listener = listener;
    }

    public void setReviewLevel(int level) {
        reviewLevel = level;
        // Stars whose index is below the level stay opaque and the rest drop to 30% alpha; for
        // example, level 3 lights indices 0, 1 and 2. The level is stored as given, so 0 or less
        // dims every star and 5 or more lights them all.
        for (int i = 0; i < STAR_COUNT; i++) {
            getChildAt(i).setAlpha(i < level ? 1f : 0.3f);
        }
    }

    @Override
    public void onClick(View v) {
        setReviewLevel((Integer) v.getTag());
        if (listener != null) {
            listener.onReviewLevelChanged(reviewLevel);
        }
    }
}
