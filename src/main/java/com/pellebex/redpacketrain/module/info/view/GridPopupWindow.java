/*
 * Shows a list of PopupWindowItem entries as a four-column grid in a focusable, full-width popup
 * and tracks one chosen entry through selectedIndex. Both a tap and selectItem clear the old
 * entry's selected flag, set the new one and refresh the adapter, which colours entries by that
 * flag. A tap also dismisses the popup and then reports the index to the OnTabSelectedListener, if
 * one is set. selectItem changes the selection without dismissing or reporting.
 */
package com.pellebex.redpacketrain.module.info.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.PopupWindowItem;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.OnItemClickListener;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

import java.util.List;

/**
 * 网格popupWindow
 */
public class GridPopupWindow extends PopupWindow {
    private List<PopupWindowItem> items;
    private PopupItemAdapter itemAdapter;
    /**
     * Starts at 0, matching the first item that the constructor marks selected.
     */
    private int selectedIndex;
    private OnTabSelectedListener tabSelectedListener;

    public GridPopupWindow(Context context, List<PopupWindowItem> items) {
        this.items = items;
        // Throws on an empty list; the first item must exist because it is the initial selection.
        items.get(0).setSelected(true);
        initView(context);
    }

    private void initView(Context context) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setBackgroundColor(Color.parseColor("#ffffff"));

        itemAdapter = new PopupItemAdapter(items);
        recyclerView.setAdapter(itemAdapter);

        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // PopupWindow needs a background drawable for outside touches to dismiss it on older
        // platforms, so an empty one is set alongside setOutsideTouchable.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
                items.get(selectedIndex).setSelected(false);
                selectedIndex = position;
                items.get(selectedIndex).setSelected(true);
                itemAdapter.notifyDataSetChanged();
                // The popup closes before the listener runs, so the listener sees the new index
                // with the window already gone.
                GridPopupWindow.this.dismiss();
                if(tabSelectedListener != null) {
                    tabSelectedListener.onTabSelected2(selectedIndex);
                }
            }
        });
    }

    /**
     * Changes the selection without closing the popup or calling the listener; position is not
     * range-checked, so an index outside items throws.
     */
    public void selectItem(int position) {
        items.get(selectedIndex).setSelected(false);
        selectedIndex = position;
        items.get(selectedIndex).setSelected(true);
        itemAdapter.notifyDataSetChanged();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }

    private static final class PopupItemAdapter extends BaseRecyclerViewAdapter<PopupWindowItem> {
        public PopupItemAdapter(List<PopupWindowItem> data) {
            super(data);
        }

        @Override
        protected Object getItemLayout() {
            return R.layout.item_area;
        }

        @Override
        protected void bindItem(ViewHolder holder, PopupWindowItem data, int position) {
            holder.setText(R.id.name, data.getName());
            // Selected entries get the highlight colour, all others the plain text colour.
            holder.setTextColor(R.id.name, data.isSelected() ? Color.parseColor("#ff3355") : Color.parseColor("#333333"));
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected2(int position);
    }
}
