/*
 * Places items from a single scrollOffset in pixels: item i has its slot at i * itemWidth, and the
 * slot equal to scrollOffset is centred. onLayoutChildren measures position 0 to get the common
 * item size. fill then rebuilds the visible children from scratch on each layout and each scroll,
 * applying the optional transformer by fractional distance from centre. Scrolling only changes
 * scrollOffset, which is clamped for a straight row or wrapped by the total length for a circle.
 */
package com.pellebex.redpacketrain.framework.ui.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Horizontal carousel: one item sits in the centre with up to maxVisibleItems neighbours on each
 * side. All items are taken to have the size of the first one. With circleLayout the items repeat
 * endlessly in both directions.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;

    private final int orientation;
    private final boolean circleLayout;
    private CarouselTransformer itemTransformer;
    private int maxVisibleItems = 2;
    private int itemWidth;
    private int itemHeight;
    /**
     * This is the scroll position in pixels; divided by itemWidth, it gives the possibly
     * fractional index of the centred slot.
     */
    private int scrollOffset;

    /**
     * @param orientation  only HORIZONTAL is laid out
     * @param circleLayout true to repeat the items endlessly
     */
    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        this.orientation = orientation;
        this.circleLayout = circleLayout;
    }

    public void setItemTransformer(CarouselTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
        requestLayout();
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An empty adapter clears the children and resets the scroll to the start.
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            scrollOffset = 0;
            return;
        }
        detachAndScrapAttachedViews(recycler);
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        itemWidth = getDecoratedMeasuredWidth(first);
        itemHeight = getDecoratedMeasuredHeight(first);
        // The measuring view goes back to scrap, and fill fetches it again if position 0 is
        // visible.
        detachAndScrapView(first, recycler);
        // fill and limitOffset divide by itemWidth, so layout stops here when it is zero.
        if (itemWidth == 0) {
            return;
        }
        // The offset is clamped again because the item count may have changed since the last
        // layout.
        scrollOffset = limitOffset(scrollOffset);
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || itemWidth == 0) {
            return 0;
        }
        // In a circle all of dx is consumed, so scrolling never reaches an end. In a row, only the
        // part that keeps the offset in range is reported as consumed.
        int consumed = dx;
        if (!circleLayout) {
            consumed = limitOffset(scrollOffset + dx) - scrollOffset;
        }
        scrollOffset = limitOffset(scrollOffset + consumed);
        fill(recycler);
        return consumed;
    }

    /**
     * Distance to scroll so that the item nearest the centre sits exactly in it.
     */
    public int getOffsetToCenterItem() {
        if (itemWidth == 0) {
            return 0;
        }
        // The offset is rounded to the nearest whole slot; for example, itemWidth 100 and
        // scrollOffset 260 give round(2.6) = 3, so the result is 300 - 260 = 40.
        return Math.round(scrollOffset / (float) itemWidth) * itemWidth - scrollOffset;
    }

    /**
     * Distance from the centre of the carousel to the centre of the given child.
     */
    public int getOffsetToCenter(View child) {
        int childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2;
        return childCenter - getCenterX();
    }

    private int getCenterX() {
        // This is the horizontal centre of the area inside the padding.
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
    }

    /**
     * A straight row stops at its first and last item; a circle wraps after one full round.
     */
    private int limitOffset(int offset) {
        int count = getItemCount();
        if (circleLayout) {
            // floorMod keeps the result non-negative; for example, 5 items of width 100 turn
            // offset -30 into 470.
            return Math.floorMod(offset, count * itemWidth);
        }
        // A row clamps to between 0 and (count - 1) * itemWidth; for example, 5 items of width 100
        // allow 0 to 400.
        return Math.max(0, Math.min((count - 1) * itemWidth, offset));
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        float center = scrollOffset / (float) itemWidth;
        // For example, center 2.4 with maxVisibleItems 2 lays out indices floor 2 minus 2 = 0
        // through ceil 3 plus 2 = 5.
        int firstIndex = (int) Math.floor(center) - maxVisibleItems;
        int lastIndex = (int) Math.ceil(center) + maxVisibleItems;
        // Every item is centred vertically inside the padding.
        int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2;
        for (int i = firstIndex; i <= lastIndex; i++) {
            int position = i;
            if (circleLayout) {
                // floorMod maps out-of-range indices back into the adapter; for example, with
                // count 5, index -1 shows item 4.
                position = Math.floorMod(i, count);
            } else if (i < 0 || i >= count) {
                continue;
            }
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            // offset is the signed distance in slots from the centre. For example, i 3 with center
            // 2.4 gives 0.6, so the item is placed 60 px right of centre when itemWidth is 100.
            float offset = i - center;
            int left = getCenterX() - itemWidth / 2 + Math.round(offset * itemWidth);
            layoutDecoratedWithMargins(child, left, top, left + itemWidth, top + itemHeight);
            if (itemTransformer != null) {
                itemTransformer.transformChild(child, offset);
            }
        }
        // Views scrapped at the top of fill and not reused in this pass are recycled. The list is
        // copied because recycling removes entries from it during the loop.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }
}
