/*
 * Narrows SimpleClickListener to plain item clicks: onClick forwards to the abstract onItemClick,
 * and the long-click and child-click callbacks do nothing.
 */
package com.talmevan.recyclerviewadapter;

import android.view.View;

public abstract class OnItemClickListener extends SimpleClickListener {

    @Override
    public void onClick(RecyclerViewAdapter baseQuickAdapter, View view, int position) {
        onItemClick(baseQuickAdapter, view, position);
    }

    @Override
    public void onItemLongClick(RecyclerViewAdapter baseQuickAdapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(RecyclerViewAdapter baseQuickAdapter, View view, int position) {

    }

    @Override
    public void onItemChildLongClick(RecyclerViewAdapter baseQuickAdapter, View view, int position) {

    }

    /**
     * 子视图的点击事件
     */
    public abstract void onItemClick(RecyclerViewAdapter baseQuickAdapter, View view, int position);


}
