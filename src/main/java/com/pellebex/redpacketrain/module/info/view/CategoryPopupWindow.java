/*
 * Drop-down list of categories; the chosen value is written into a shared selections map under
 * this window's key. setCategories must run before the window is shown. It turns the categories
 * into items, prepends a catch-all entry at index 0, and builds the RecyclerView content and the
 * window size. A tap moves the highlight, then either removes the key (entry 0) or stores the
 * category id as a string. The PopupCallback is called only when the stored value actually
 * changed.
 */
package com.pellebex.redpacketrain.module.info.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.PopupWindowItem;
import com.pellebex.redpacketrain.bean.info.Category;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.pellebex.redpacketrain.module.info.listener.PopupCallback;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.OnItemClickListener;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CategoryPopupWindow extends PopupWindow {

    /**
     * Index into items of the highlighted row. It starts at 0, the catch-all entry.
     */
    private int selectedIndex;
    private Context context;
    private PopupCallback listener;
    private Map<String, String> selections;
    private String key;
    /**
     * Upper bound on the window height in pixels; 0 means no cap.
     */
    private int maxHeight;
    private PopupItemAdapter adapter;
    private List<PopupWindowItem> items;

    public CategoryPopupWindow(int maxHeight, Context context, PopupCallback listener, Map<String, String> selections, String key) {
        this.maxHeight = maxHeight;
        this.context = context;
        this.listener = listener;
        this.selections = selections;
        this.key = key;
    }

    public void setCategories(List<Category> categories) {
        buildItems(categories);
        buildContent();
    }

    private void buildContent() {
        PopupWindowItem item = new PopupWindowItem();
        item.setName("全部");
        // The catch-all entry has no category id and shifts every category down by one, so row p
        // shows categories.get(p - 1).
        items.add(0, item);

        RecyclerView view = new RecyclerView(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        view.setBackgroundColor(0xffffffff);
        view.setLayoutParams(lp);
        view.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        view.setLayoutManager(new LinearLayoutManager(context));

        adapter = new PopupItemAdapter();
        view.setAdapter(adapter);
        adapter.setItems(items);

        // The listener's own adapter parameter shadows the field, which is why the code below uses
        // the qualified CategoryPopupWindow.this.adapter.
        view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerViewAdapter adapter, View view, int position) {
                dismiss();
                items.get(selectedIndex).setSelected(false);
                selectedIndex = position;
                items.get(selectedIndex).setSelected(true);
                CategoryPopupWindow.this.adapter.notifyDataSetChanged();

                // Entry 0 clears the filter by removing the key. The callback fires only if a
                // value was stored before, so choosing entry 0 twice in a row reports once.
                if (position == 0) {
                    String selection = selections.get(key);
                    selections.remove(key);
                    if (selection != null) {

                        listener.onPopupResult(CategoryPopupWindow.this, items.get(selectedIndex).getName());
                    }
                } else {
                    String selection = selections.get(key);
                    String newValue = String.valueOf(items.get(selectedIndex).getId());
                    selections.put(key, newValue);
                    // Example: with "7" stored, tapping the category with id 7 gives newValue "7"
                    // and no callback; tapping id 9 stores "9" and fires the callback.
                    if (selection == null || !selection.equals(newValue)) {

                        listener.onPopupResult(CategoryPopupWindow.this, items.get(selectedIndex).getName());
                    }
                }
            }
        });

        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Each row is 35dp high, so the natural height is the row count times that. For example, 3
        // categories give 4 rows, which is 140dp in pixels; this is trimmed to maxHeight when that
        // is set and smaller.
        int max = items.size() * UiUtils.dpToPx(35);
        int height = maxHeight != 0 ? Math.min(maxHeight, items.size() * UiUtils.dpToPx(35)) : max;

        setHeight(height);
        // On the platform PopupWindow, a focusable window with a non-null background is dismissed
        // by outside touches and by the back key.
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }


    /**
     * Copies each category's id and name into a fresh list that replaces any earlier one. The
     * returned list is the same object as the items field.
     */
    private List<PopupWindowItem> buildItems(List<Category> categories) {
        items = new ArrayList<>();
        for (Category category : categories) {
            PopupWindowItem item = new PopupWindowItem();
            item.setId(category.getCategoryId());
            item.setName(category.getName());
            items.add(item);
        }
        return items;
    }

    private final class PopupItemAdapter extends BaseRecyclerViewAdapter<PopupWindowItem> {

        /**
         * Returns a TextView built in code instead of a layout id. bindItem casts holder.itemView
         * back to TextView, so the two must change together. The margin of 15 is in raw pixels,
         * while the height and padding are converted from dp.
         */
        @Override
        protected Object getItemLayout() {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    UiUtils.dpToPx(35));
            params.setMargins(15, 0, 0, 0);
            TextView view = new TextView(context);
            view.setLayoutParams(params);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setPadding(UiUtils.dpToPx(10), 0, UiUtils.dpToPx(10), 0);
            view.setTextSize(13);
            return view;
        }

        @Override
        protected void bindItem(ViewHolder holder, PopupWindowItem item, int position) {
            TextView textView = (TextView) holder.itemView;
            textView.setText(item.getName());
            // Selected rows get red text and the check icon on the right. Other rows are set back
            // to grey with no icon, which matters because row views are recycled.
            if (item.isSelected()) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.red));
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.item_selected, 0);
            } else {
                textView.setTextColor(0xff666666);
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }
}
