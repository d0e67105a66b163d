/*
 * Snaps the carousel once scrolling stops: on the idle state it asks CarouselLayoutManager for the
 * distance to the nearest slot and smooth-scrolls by that amount.
 */
package com.pellebex.redpacketrain.framework.ui.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;

/**
 * When a scroll comes to rest, slides the nearest item into the centre.
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager instanceof CarouselLayoutManager) {
            int dx = ((CarouselLayoutManager) layoutManager).getOffsetToCenterItem();
            // A zero distance means an item is already centred, so no further snap is started.
            if (dx != 0) {
                recyclerView.smoothScrollBy(dx, 0);
            }
        }
    }
}
