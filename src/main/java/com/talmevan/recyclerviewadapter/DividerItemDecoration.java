/*
 * Draws the theme's list divider after every child of a RecyclerView and reserves room for it.
 * getItemOffsets adds the divider's height below each item in a vertical list, or its width to the
 * right in a horizontal one, and onDraw paints the divider into that gap. The orientation is
 * checked in setOrientation and decides both the offset and the draw routine.
 */
package com.talmevan.recyclerviewadapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 添加线性布局分隔线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    private Drawable divider;
    private int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        //a.注册属性
        TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        //b.赋值
        divider = typedArray.getDrawable(0);
        //c.释放
        typedArray.recycle();
        //d.赋方向
        setOrientation(orientation);
    }

    /**
     * Throws IllegalArgumentException for any value other than HORIZONTAL or VERTICAL, so the
     * field holds one of those two once the constructor returns.
     */
    public void setOrientation(int orientation) {
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        } else {
            this.orientation = orientation;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        //绘制分隔线
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * 绘制垂直方向
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        // The divider spans the parent's width between its paddings: a width of 1080 with 16 px
        // padding on each side gives x from 16 to 1064.
        int dividerLeft = parent.getPaddingLeft();
        int dividerRight = parent.getWidth() - parent.getPaddingRight();
        int top;
        int bottom;
        View child;
        RecyclerView.LayoutParams param;
        // Each visible child gets a band starting just below its bottom margin, inside the space
        // getItemOffsets reserved. For example, a child bottom of 200, a bottomMargin of 8 and a
        // divider height of 2 give a band from 208 to 210.
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            //1.子视图
            child = parent.getChildAt(i);
            //2.参数
            param = (RecyclerView.LayoutParams) child.getLayoutParams();
            //3.上
            top = child.getBottom() + param.bottomMargin;
            //4.下
            bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(
                    dividerLeft,
                    top,
                    dividerRight,
                    bottom);
            //6.绘制分隔线
            divider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int dividerTop = parent.getPaddingTop();
        int dividerBottom = parent.getHeight() - parent.getPaddingBottom();

        //循环遍历
        View child;
        RecyclerView.LayoutParams param;
        int left;
        int right;
        // Each band starts just past the child's right margin, is as wide as the drawable's
        // intrinsic width, and spans the parent's height between its paddings.
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            //1.子视图
            child = parent.getChildAt(i);
            //2.参数
            param = (RecyclerView.LayoutParams) child.getLayoutParams();
            //3.左
            left = child.getRight() + param.rightMargin;
            //4.右
            right = left + divider.getIntrinsicWidth();
            divider.setBounds(
                    left,
                    dividerTop,
                    right,
                    dividerBottom);
            //6.绘制分隔线
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Only the bottom side (vertical) or the right side (horizontal) gets space, so the last
        // item also gets a trailing gap.
        if (orientation == LinearLayoutManager.VERTICAL) {
            //垂直
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            //水平
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
