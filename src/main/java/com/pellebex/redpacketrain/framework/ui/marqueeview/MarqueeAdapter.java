/*
 * Feeds a RecyclerView with single-line TextViews for a scrolling marquee that repeats a fixed
 * list of strings without end. onCreateViewHolder and onBindViewHolder hand off to createItemView
 * and bindItemView. bindItemView wraps the adapter position onto the texts by modulo and pads the
 * first cell so it starts off-screen.
 */
package com.pellebex.redpacketrain.framework.ui.marqueeview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.talmevan.recyclerviewadapter.ViewHolder;

import java.util.List;

public class MarqueeAdapter extends RecyclerView.Adapter {

    private List<String> items;
    private Context context;
    private int textColor;
    /**
     * Captured once in the constructor, so later changes to the list are not seen by getItemCount
     * or by the modulo in bindItemView.
     */
    private int itemCount;

    public MarqueeAdapter(List<String> items, Context context,int textColor) {
        this.items = items;
        this.context = context;
        this.textColor=textColor;
        itemCount = items == null ? 0 : items.size();
    }

    public ViewHolder createItemView(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(14F);
        textView.setTextColor(textColor);
        return new ViewHolder(textView);
    }

    public void bindItemView(ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        // Wraps the adapter position onto the texts, e.g. with 3 texts position 7 shows
        // items.get(1); the divisor falls back to 1 only so it never divides by zero.
        textView.setText(items.get(position  % (itemCount == 0 ? 1 : itemCount)));
        if (position == 0) {
            // 设置第一个item的左padding为屏幕宽度，实现做左侧出现的效果。
            textView.setPadding(UiUtils.screenWidth, 0, UiUtils.dpToPx(35), 0);
        } else {
            // Each other cell gets only the 35dp right gap that spaces one text from the next;
            // padding is set here as well because a recycled view may still carry the first cell's
            // screen-wide left padding.
            textView.setPadding(0, 0, UiUtils.dpToPx(35), 0);
        }
    }

    @Override
    public int getItemCount() {
        // Effectively unbounded so scrolling never reaches an end, or zero when there are no texts.
        // Real items are reached through the modulo in bindItemView.
        return itemCount == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }
}
