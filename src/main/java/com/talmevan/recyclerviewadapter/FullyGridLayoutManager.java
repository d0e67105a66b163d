/*
 * Measures a grid RecyclerView from the sizes of its items. For each position, onMeasure calls
 * measureFirstItem, which writes into the shared childSize array that onMeasure then reads. It
 * adds one item size per row in a vertical grid or per column in a horizontal grid, and takes the
 * other dimension from position 0. An EXACTLY spec from the parent replaces either result, and the
 * final size is also kept in measuredWidth and measuredHeight.
 */
package com.talmevan.recyclerviewadapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

public class FullyGridLayoutManager extends GridLayoutManager {
    private int measuredWidth = 0;
    private int measuredHeight = 0;
    /**
     * Output of measureFirstItem: index 0 is width plus horizontal margins, index 1 is height plus
     * vertical margins. It keeps earlier values when a measure fails.
     */
    private int[] childSize = new int[2];

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public void setMeasuredWidth(int measuredWidth) {
        this.measuredWidth = measuredWidth;
    }

    public void setMeasuredHeight(int measuredHeight) {
        this.measuredHeight = measuredHeight;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // 获得它的父容器为它设置的测量模式和大小
        int widthMode = MeasureSpec.getMode(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        //1.判断子视图的数量
        int count = getItemCount();
        int span = getSpanCount();
        // Example, vertical grid with 7 items and span 3: positions 0, 3 and 6 each add one
        // childSize[1], so an item height of 120 gives 360, and the width is taken once at
        // position 0.
        for (int i = 0; i < count; i++) {
            //2.遍历取出子视图
            measureFirstItem(recycler, i,
                    MeasureSpec.makeMeasureSpec(i, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(i, MeasureSpec.UNSPECIFIED),
                    childSize);

            if (getOrientation() == GridLayoutManager.HORIZONTAL){
                if (i % span == 0) {
                    width = width + childSize[0];
                }
                if (i == 0) {
                    height = childSize[1];
                }
            } else {
                if (i % span == 0) {
                    height = height + childSize[1];
                }
                if (i == 0) {
                    width = childSize[0];
                }
            }
        }

        // Only EXACTLY replaces the computed size; AT_MOST and UNSPECIFIED keep the content size
        // even when it exceeds widthSize or heightSize.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            default:
                break;

        }
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            default:
                break;
        }

        setMeasuredHeight(height);
        setMeasuredWidth(width);
        // onMeasure must end with setMeasuredDimension; the two setters above only record the same
        // values in this class's fields.
        setMeasuredDimension(width, height);
    }

    /**
     * Measures the view for adapter position 0 whenever i is below the item count, and stores its
     * size with margins in childSize.
     */
    private void measureFirstItem(RecyclerView.Recycler recycler, int i, int makeMeasureSpec,
                                  int makeMeasureSpec2, int[] childSize) {
        //异常判断
        if (i < getItemCount()) {
            try {
                View itemView = recycler.getViewForPosition(0);
                if (itemView != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                    // The child specs come from the UNSPECIFIED specs built in onMeasure, this
                    // layout manager's padding and the child's own layout params.
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(makeMeasureSpec,
                            getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(makeMeasureSpec2,
                            getPaddingTop() + getPaddingBottom(), p.height);
                    itemView.measure(childWidthSpec, childHeightSpec);
                    childSize[0] = itemView.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    childSize[1] = itemView.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // Hands the view back to the recycler so the measuring pass does not keep it.
                    recycler.recycleView(itemView);
                }
            } catch (Exception e) {
                // Any exception is printed and leaves childSize as it was, so onMeasure adds the
                // previous size, which is zeros before any success.
                e.printStackTrace();
            }
        }

    }
}
