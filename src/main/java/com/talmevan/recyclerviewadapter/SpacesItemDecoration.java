/*
 * Adds a fixed gap before every item except adapter position 0, so space appears only between
 * items and not before the first.
 */
package com.talmevan.recyclerviewadapter;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts space pixels between neighbouring rows (VERTICAL) or columns (HORIZONTAL).
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    private int orientation;

    public SpacesItemDecoration(int space, int orientation) {
        this.space = space;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            return;
        }
        // Any orientation other than VERTICAL is treated as horizontal and offsets the left edge.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = space;
        } else {
            outRect.left = space;
        }
    }
}
