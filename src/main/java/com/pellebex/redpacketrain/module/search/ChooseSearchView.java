/*
 * Shows hot-search tags in a wrapping flex layout and past keywords as a vertical list, with a
 * delete button. Each setter stores its list and rebuilds its child views from scratch. Every tag,
 * every history row and the delete button report clicks through one ItemClickListener. They pass
 * the trimmed text as the keyword, or an empty string for delete. The listener is read at click
 * time, so it can be set before or after the lists.
 */
package com.pellebex.redpacketrain.module.search;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.HotTagBean;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class ChooseSearchView extends LinearLayout {
    @BindView(R.id.flex_box)
    FlexboxLayout flexBox;
    @BindView(R.id.delete)
    ImageButton delete;
    @BindView(R.id.search_history)
    LinearLayout searchHistory;

    /**
     * Shown newest-first: the last element appears at the top.
     */
    private List<String> historyKeywords;
    private List<HotTagBean> hotTags;
    private Context context;

    /**
     * Can be null; every click handler checks it before calling it.
     */
    ItemClickListener itemListener;

    public ChooseSearchView(Context context) {
        this(context, null);
    }

    public ChooseSearchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so each instance inflates and binds its layout
     * exactly once.
     */
    public ChooseSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflates into this view itself, so bind(this) can find the child ids.
        LayoutInflater.from(context).inflate(R.layout.choose_search_view, this, true);
        ButterKnife.bind(this);
        delete.setOnClickListener(v -> {
            if (itemListener != null) {
                // Empty keyword; the receiver recognises delete by the view id.
                itemListener.onItemClick(v, "");
            }
        });
    }

    public void setHotSearchList(List<HotTagBean> hotTags) {
        this.hotTags = hotTags;
        addHotTagViews();
    }

    /**
     * 添加热搜标签
     */
    private void addHotTagViews() {
        // hotTags must be non-null here; an empty list simply clears the tags.
        int size = hotTags.size();
        // Old tags are removed first, so repeated calls do not pile up duplicates.
        flexBox.removeAllViews();
        for (int i = 0; i < size; i++) {
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each tag gets 5 dp on the sides and 12 dp above, with none below.
            params.setMargins(UiUtils.dpToPx(5), UiUtils.dpToPx(12), UiUtils.dpToPx(5), 0);

            TextView textView = new TextView(context);
            textView.setLayoutParams(params);
            textView.setText(hotTags.get(i).getTagsName());
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(0xff333333);
            textView.setOnClickListener(v -> {
                if (itemListener != null) {
                    itemListener.onItemClick(v, ((TextView) v).getText().toString().trim());
                }
            });
            textView.setBackgroundResource(R.drawable.gray_14_radius_stroke_btn);
            textView.setPadding(UiUtils.dpToPx(12), 10, UiUtils.dpToPx(12), 10);
            flexBox.addView(textView);
        }
    }

    public void setHistorySearchList(List<String> historyKeywords) {
        this.historyKeywords = historyKeywords;
        addHistoryViews();
    }

    private void addHistoryViews() {
        searchHistory.removeAllViews();
        // A null or empty history shows the placeholder layout instead of rows.
        if (historyKeywords == null || historyKeywords.size() == 0) {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.search_empty_layout, null);
            searchHistory.addView(emptyView);
        } else {
            int size = historyKeywords.size();
            for (int i = 0; i < size; i++) {
                TextView textView = new TextView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(40));
                textView.setLayoutParams(layoutParams);
                // Index size - i - 1 walks the list backwards: for [a, b, c] the rows read c, b,
                // a.
                textView.setText(historyKeywords.get(size - i - 1));
                textView.setTextSize(14);
                textView.setTextColor(0xff666666);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setBackgroundResource(R.drawable.bottom_line);
                textView.setOnClickListener(v -> {
                    if (itemListener != null) {
                        itemListener.onItemClick(v, ((TextView) v).getText().toString().trim());
                    }
                });
                searchHistory.addView(textView);
            }
        }
    }

    public void setOnItemListener(ItemClickListener listener) {
        this.itemListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(View v, String keyword);
    }
}
