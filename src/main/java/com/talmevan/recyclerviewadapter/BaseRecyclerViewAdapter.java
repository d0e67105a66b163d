/*
 * Keeps a list of items for a RecyclerViewAdapter subclass and turns each list position into a
 * row. The row count comes from the list, rows are created from getItemLayout, and each row is
 * bound by handing the item at that position to bindItem. The list is held by reference, so
 * changes made to the passed list or through getItems show in the adapter.
 */
package com.talmevan.recyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows only plain item rows: no section headers or footers, and every row has type 1.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerViewAdapter {

    private List<T> items;

    public BaseRecyclerViewAdapter(List<T> items) {
        this.items = items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place, which also empties the list the caller passed in; unlike setItems
     * and addItems, it calls no notifyDataSetChanged.
     */
    public void clearItems() {
        if (items != null && items.size() > 0) {
            items.clear();
        }
    }

    public void addItems(List<T> items) {
        // Creates a list on the first add when none exists, so addItems works after the
        // no-argument constructor or a null list.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        if (null != items) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public List<T> getItems() {
        return items;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public BaseRecyclerViewAdapter() {

    }

    @Override
    protected int getDataCount() {
        return items == null ? 0 : items.size();
    }

    protected T getItem(int position) {
        return items.get(position);
    }

    @Override
    protected int getItemType(int position) {
        return 1;
    }

    @Override
    protected boolean isHeaderPosition(int position) {
        return false;
    }

    @Override
    protected boolean isFooterPosition(int position) {
        return false;
    }

    @Override
    protected ViewHolder onCreateHeader(ViewGroup parent, int position) {
        return null;
    }

    @Override
    protected ViewHolder onCreateFooter(ViewGroup parent, int position) {
        return null;
    }

    @Override
    protected ViewHolder onCreateItem(ViewGroup parent, int viewType) {
        View view;
        // the item layout is either a ready view or a layout resource id
        if (getItemLayout() instanceof View) {
            view = (View) getItemLayout();
        } else {
            // Any value that is not a View is cast to an Integer layout id, and any other type
            // throws ClassCastException; getItemLayout is called again for this.
            int layoutId = (Integer) getItemLayout();
            // Inflating with attachToRoot false returns the new view without attaching it to
            // parent.
            view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        return new ViewHolder(view);
    }

    protected abstract Object getItemLayout();

    @Override
    protected void onBindHeader(ViewHolder holder, int position) {

    }

    @Override
    protected void onBindFooter(ViewHolder holder, int position) {

    }

    @Override
    protected void onBindItem(ViewHolder holder, int position, int type) {
        // Positions index the list directly, since this adapter reports no header rows.
        bindItem(holder, getItem(position), position);
    }

    protected abstract void bindItem(ViewHolder holder, T item, int position);
}
