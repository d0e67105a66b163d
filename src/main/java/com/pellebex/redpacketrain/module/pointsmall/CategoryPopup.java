/*
 * A PopupWindow with three equal-width RecyclerView columns, one per category level. Each column
 * is driven by a LevelAdapter that shows its selected entry in red. The constructor fills the
 * first column and, for a type already flagged selected, puts its children in the second. A tap
 * goes to onLevelClick, which moves the selection flag within that column, remembers the first and
 * second picks, refills the deeper columns and calls the listener when the pick ends a path.
 */
package com.pellebex.redpacketrain.module.pointsmall;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.pointsmall.GoodsLevelType;
import com.talmevan.recyclerviewadapter.BaseRecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.ViewHolder;

import java.util.List;

/**
 * Three-column category picker of the points mall. A pick of a category without children (or of
 * a third-level one) reports the names and ids of the chosen path; unused levels give "" and 0.
 */
public class CategoryPopup extends PopupWindow {

    private Context context;
    private CategorySelectListener listener;
    private LevelAdapter firstAdapter;
    private LevelAdapter secondAdapter;
    private LevelAdapter thirdAdapter;
    private GoodsLevelType first;
    private GoodsLevelType second;

    public CategoryPopup(Context context, List<GoodsLevelType> types, int height) {
        this.context = context;
        LinearLayout content = new LinearLayout(context);
        content.setBackgroundColor(Color.WHITE);
        firstAdapter = addColumn(content, 1);
        secondAdapter = addColumn(content, 2);
        thirdAdapter = addColumn(content, 3);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(height);
        // Focusable and outside-touchable with a transparent background drawable, so the window
        // takes focus and reacts to touches outside it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        firstAdapter.setItems(types);
        // If several types are flagged, the last one wins. second stays null and the third column
        // stays empty until the user taps.
        for (GoodsLevelType type : types) {
            if (type.isSelected()) {
                first = type;
                secondAdapter.setItems(type.getChildren());
            }
        }
    }

    private LevelAdapter addColumn(LinearLayout content, int level) {
        RecyclerView column = new RecyclerView(context);
        column.setLayoutManager(new LinearLayoutManager(context));
        LevelAdapter adapter = new LevelAdapter(level);
        column.setAdapter(adapter);
        // Zero width with weight 1 splits the width evenly. For example, 1080 px gives 360 px per
        // column.
        content.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return adapter;
    }

    public void setOnItemClickListener(CategorySelectListener listener) {
        this.listener = listener;
    }

    private void onLevelClick(View view, int level, GoodsLevelType type) {
        LevelAdapter adapter = level == 1 ? firstAdapter : level == 2 ? secondAdapter : thirdAdapter;
        // Compares by identity, so only the tapped object is flagged. notifyDataSetChanged then
        // redraws the colors.
        for (GoodsLevelType item : adapter.getItems()) {
            item.setSelected(item == type);
        }
        adapter.notifyDataSetChanged();

        boolean leaf = type.getChildren() == null || type.getChildren().isEmpty();
        if (level == 1) {
            first = type;
            // Clearing second keeps an old second-level pick from being reported with the new
            // first. The third column is reset for the same reason.
            second = null;
            secondAdapter.setItems(type.getChildren());
            thirdAdapter.setItems(null);
        } else if (level == 2) {
            second = type;
            thirdAdapter.setItems(type.getChildren());
        }

        // first must already be set, either by the constructor or by a first-level tap. For
        // example, first "A" (id 5) and leaf child "B" (id 9) report ("A", "B", "", 5, 9, 0).
        if ((leaf || level == 3) && listener != null) {
            GoodsLevelType third = level == 3 ? type : null;
            listener.onCategorySelected(view, first.getCategoryName(),
                    second == null ? "" : second.getCategoryName(),
                    third == null ? "" : third.getCategoryName(),
                    first.getCategoryId(),
                    second == null ? 0 : second.getCategoryId(),
                    third == null ? 0 : third.getCategoryId());
        }
    }

    class LevelAdapter extends BaseRecyclerViewAdapter<GoodsLevelType> {

        /**
         * Tells onLevelClick which column the tap came from.
         */
        private int level;

        LevelAdapter(int level) {
            this.level = level;
        }

        @Override
        protected Object getItemLayout() {
            return R.layout.item_category_level;
        }

        @Override
        protected void bindItem(ViewHolder holder, GoodsLevelType type, int position) {
            holder.setText(R.id.name, type.getCategoryName());
            holder.setTextColor(R.id.name, type.isSelected() ? Color.parseColor("#ff3355") : Color.parseColor("#333333"));
            // The listener is set on every bind, so a recycled row reports the type it now shows.
            holder.itemView.setOnClickListener(v -> onLevelClick(v, level, type));
        }
    }

    public interface CategorySelectListener {
        void onCategorySelected(View view, String firstName, String secondName, String thirdName,
                                int firstId, int secondId, int thirdId);
    }
}
