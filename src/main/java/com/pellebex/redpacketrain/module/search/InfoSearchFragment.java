/*
 * Runs an information search screen whose category is picked from a drop-down built from the tabs
 * passed to newInstance. onCreate reads those tabs and sets the default searchType and tagType.
 * Tapping the type label builds the popup on the first tap and reuses it afterwards. Picking a row
 * maps its text to a searchType and closes the popup, and cancel pops this fragment.
 */
package com.pellebex.redpacketrain.module.search;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.Tab;
import com.pellebex.redpacketrain.framework.utils.UiUtils;

import java.util.ArrayList;

/** 信息搜索页 */
public class InfoSearchFragment extends BaseSearchFragment {
    @BindView(R.id.type_tv)
    TextView typeTv;
    private ArrayList<Tab> tabs;
    PopupWindow typePopup;

    /**
     * The tabs travel in the arguments bundle under the key that onCreate reads back, so the
     * fragment must be created here for onCreate to find arguments.
     */
    public static InfoSearchFragment newInstance(ArrayList<Tab> tabs) {
        InfoSearchFragment fragment = new InfoSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("tabArrayList", tabs);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_info_search;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchType = 1;
        tagType = 4;
        tabs = getArguments().getParcelableArrayList("tabArrayList");
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showSoftInput(searchEt);
    }

    @OnClick({ R.id.type_tv, R.id.cancel }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.type_tv:
                showTypePopup();
                break;
            case R.id.cancel:
                pop();
                break;
        }
    }

    private void showTypePopup() {
        // Later taps reuse the popup built on the first tap, so its rows reflect the tabs as they
        // were then; only that first build hides the keyboard.
        if (typePopup != null) {
            setBackgroundAlpha(0.5f);
            typePopup.showAsDropDown(typeTv);

        } else {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundResource(R.drawable.search_bubble_bg);
            // The popup is focusable and dismisses on an outside touch; its dismiss listener
            // undoes the 0.5 dim applied before each show.
            typePopup = new PopupWindow(layout, WRAP_CONTENT, WRAP_CONTENT, true);
            typePopup.setOutsideTouchable(true);
            typePopup.setOnDismissListener(() -> setBackgroundAlpha(1.0F));

            // An empty tab list yields a popup holding only the bubble background and no rows.
            for (int i = 0, size = tabs.size(); i < size; i++) {
                TextView text = new TextView(context);
                text.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
                text.setPadding(UiUtils.dpToPx(15.0F), UiUtils.dpToPx(15.0F), UiUtils.dpToPx(15.0F), UiUtils.dpToPx(15.0F));
                text.setTextSize(15);
                text.setTextColor(Color.WHITE);
                text.setGravity(Gravity.CENTER);
                text.setBackgroundResource(R.drawable.gray_bottom_line);
                text.setText(tabs.get(i).getTypeName());
                // Each row's listener captures its own TextView, so selectType works from the
                // row's shown text rather than from the tab index.
                text.setOnClickListener(v -> selectType(text));
                layout.addView(text);
            }

            hideSoftInput();
            setBackgroundAlpha(0.5f);
            typePopup.showAsDropDown(typeTv);
        }
    }

    /** Maps the chosen tab name to a search type and closes the popup. */
    private void selectType(TextView text) {
        // Keywords are tested in order and the first match wins, so a name containing both 百科 and
        // 便民 gives 3, and a name matching none gives 7. For example, a tab named 美食 sets 4.
        String typeName = text.getText().toString().trim();
        if (typeName.contains("百科")) {
            searchType = 3;
        } else if (typeName.contains("便民")) {
            searchType = 2;
        } else if (typeName.contains("同城活动")) {
            searchType = 1;
        } else if (typeName.contains("美食")) {
            searchType = 4;
        } else if (typeName.contains("酒店")) {
            searchType = 5;
        } else if (typeName.contains("逛街")) {
            searchType = 6;
        } else if (typeName.contains("特产")) {
            searchType = 8;
        } else {
            searchType = 7;
        }
        typeTv.setText(typeName);
        // Dismissing fires the listener set in showTypePopup, which restores full alpha.
        typePopup.dismiss();
    }
}
