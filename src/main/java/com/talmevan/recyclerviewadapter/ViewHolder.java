/*
 * Wraps one row view and looks up each child view by id once, keeping it in a sparse array so
 * later binds skip findViewById. Every setter helper goes through getView. addOnClickListener
 * records ids that SimpleClickListener later reads through the package-private
 * getChildClickViewIds to route taps.
 */
package com.talmevan.recyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Caches the child views of one row and registers the children whose taps go to onItemChildClick.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    private final Set<Integer> childClickViewIds = new LinkedHashSet<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A failed lookup stores null, and get returns null for it too, so the search runs again
        // on the next call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    public void setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
    }

    public void setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void addOnClickListener(int viewId) {
        // Only records the id and sets no listener on the view; the set ignores duplicates.
        childClickViewIds.add(viewId);
    }

    Set<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }

    public void setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
    }

    public void setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
    }

    public void setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
    }

    public void setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
    }
}
