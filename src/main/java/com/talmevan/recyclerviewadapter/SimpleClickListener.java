/*
 * Turns single taps and long presses on a RecyclerView's rows into callbacks, using a
 * GestureDetector fed from intercepted touch events. When a gesture completes, dispatch finds the
 * row under the finger and converts its adapter position to a data position. It then checks the
 * holder's registered child ids and calls the child callback for the first one under the touch. If
 * no child matches, the row-level callback fires instead. The detector is created on the first
 * event and rebuilt whenever a different RecyclerView sends events, because dispatch reads the
 * stored recyclerView.
 */
package com.talmevan.recyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns taps and long presses on data rows into item and child callbacks. Positions are data
 * indexes; header, footer, empty and load-more rows are ignored.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The detector needs the RecyclerView's context, so it is rebuilt together with the stored
        // view it belongs to.
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new ItemGestureListener());
        }
        gestureDetector.onTouchEvent(e);
        // Returning false leaves the event with the RecyclerView, so scrolling and the views' own
        // click handling still happen.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // Relies on onInterceptTouchEvent having created the detector before this is called.
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public abstract void onClick(RecyclerViewAdapter adapter, View view, int position);

    public abstract void onItemLongClick(RecyclerViewAdapter adapter, View view, int position);

    public abstract void onItemChildClick(RecyclerViewAdapter adapter, View view, int position);

    public abstract void onItemChildLongClick(RecyclerViewAdapter adapter, View view, int position);

    private boolean dispatch(MotionEvent e, boolean longPress) {
        View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // A touch between rows, or on a list whose adapter is not a RecyclerViewAdapter, produces
        // no callback.
        if (row == null || !(recyclerView.getAdapter() instanceof RecyclerViewAdapter)) {
            return false;
        }
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(row);
        if (!(viewHolder instanceof ViewHolder)) {
            return false;
        }
        RecyclerViewAdapter adapter = (RecyclerViewAdapter) recyclerView.getAdapter();
        // The adapter position includes non-data rows; getDataPosition converts it, and any
        // negative result ends dispatch without a callback.
        int position = adapter.getDataPosition(viewHolder.getAdapterPosition());
        if (position < 0) {
            return false;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        // Ids are checked in registration order, since the set is a LinkedHashSet, so among
        // overlapping children the first registered wins. Hidden children are passed over.
        for (int id : holder.getChildClickViewIds()) {
            View child = holder.getView(id);
            if (child != null && child.isShown() && isTouchInside(child, e)) {
                if (longPress) {
                    onItemChildLongClick(adapter, child, position);
                } else {
                    onItemChildClick(adapter, child, position);
                }
                return true;
            }
        }
        if (longPress) {
            onItemLongClick(adapter, row, position);
        } else {
            onClick(adapter, row, position);
        }
        return true;
    }

    private boolean isTouchInside(View view, MotionEvent e) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = e.getRawX();
        float y = e.getRawY();
        // Compares raw screen coordinates with the child's on-screen bounds, which works at any
        // nesting depth inside the row. The right and bottom edges are exclusive.
        return x >= location[0] && x < location[0] + view.getWidth()
                && y >= location[1] && y < location[1] + view.getHeight();
    }

    private class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // The return value tells the detector whether the tap was consumed; onLongPress has no
            // return value.
            return dispatch(e, false);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            dispatch(e, true);
        }
    }
}
