/*
 * Puts one shared click listener on each child as it attaches to the RecyclerView and removes it
 * on detach. The listener measures how far the tapped view is from the carousel centre, and then
 * either forwards the click or scrolls by that distance.
 */
package com.pellebex.redpacketrain.framework.ui.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Click handling for a carousel: a tap on the centred item goes to the listener, a tap on a
 * neighbour scrolls that neighbour into the centre.
 */
public class CarouselClickSupport {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, CarouselLayoutManager layoutManager, View v);
    }

    public static void setOnItemClickListener(final OnItemClickListener listener, final RecyclerView recyclerView,
                                              final CarouselLayoutManager layoutManager) {
        final View.OnClickListener clickListener = v -> {
            int dx = layoutManager.getOffsetToCenter(v);
            // A view counts as centred when its centre is less than half its width from the
            // carousel centre. For example, with width 200, dx 80 forwards the tap and dx 120
            // scrolls by 120.
            if (Math.abs(dx) * 2 < v.getWidth()) {
                listener.onItemClick(recyclerView, layoutManager, v);
            } else {
                recyclerView.smoothScrollBy(dx, 0);
            }
        };
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(clickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Clearing the listener means a view detached from the carousel no longer reacts
                // with carousel clicks.
                view.setOnClickListener(null);
            }
        });
    }
}
