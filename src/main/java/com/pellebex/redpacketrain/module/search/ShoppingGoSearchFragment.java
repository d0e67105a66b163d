/*
 * Search entry screen built on BaseSearchFragment. It starts with searchType 12 and tagType 5, and
 * lets the user switch the search between types 12 and 11 from a drop-down anchored under typeTv.
 * The popup is built on the first click and reused after that. While it is open the background is
 * dimmed to half alpha, and the dismiss listener restores full alpha.
 */
package com.pellebex.redpacketrain.module.search;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.utils.UiUtils;

public class ShoppingGoSearchFragment extends BaseSearchFragment {
    @BindView(R.id.type_tv)
    TextView typeTv;
    String[] typeNames;
    PopupWindow typePopup;

    public ShoppingGoSearchFragment() {
        typeNames = new String[]{"", ""};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_search;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate, so these values override anything the base class sets in
        // its own onCreate.
        searchType = 12;
        tagType = 5;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        typeTv.setText("");
        // Opens the soft keyboard for searchEt as soon as the view exists.
        showSoftInput(searchEt);
    }

    @OnClick({R.id.cancel, R.id.type_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                pop();
                break;
            case R.id.type_tv:
                showTypePopup();
                break;
        }
    }

    private void showTypePopup() {
        // Only the first click builds the popup and its rows; later clicks just dim the background
        // and show the same popup again.
        if (typePopup != null) {
            setBackgroundAlpha(0.5f);
            typePopup.showAsDropDown(typeTv);
        } else {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundResource(R.drawable.search_bubble_bg);
            typePopup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            typePopup.setOutsideTouchable(true);
            typePopup.setOnDismissListener(() -> setBackgroundAlpha(1.0F));
            // Builds one full-width, wrap-height row for each typeNames entry (-1 and -2 are
            // MATCH_PARENT and WRAP_CONTENT), with 15 dp of padding on every side.
            for (int i = 0, length = typeNames.length; i < length; i++) {
                TextView textView = new TextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                textView.setLayoutParams(params);
                textView.setPadding(UiUtils.dpToPx(15.0F), UiUtils.dpToPx(15.0F), UiUtils.dpToPx(15.0F), UiUtils.dpToPx(15.0F));
                textView.setTextSize(15.0F);
                textView.setTextColor(Color.WHITE);
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundResource(R.drawable.gray_bottom_line);
                textView.setText(typeNames[i]);
                // Copied into a final local because the click lambda cannot capture the changing
                // loop variable i.
                final int index = i;
                // the first entry searches type 12, the other one type 11
                textView.setOnClickListener(v -> {
                    searchType = index == 0 ? 12 : 11;
                    typeTv.setText(typeNames[index]);
                    typePopup.dismiss();
                });
                layout.addView(textView);
            }
            // The keyboard is hidden here, only on the path that first builds the popup, before it
            // is shown.
            hideSoftInput();
            setBackgroundAlpha(0.5f);
            typePopup.showAsDropDown(typeTv);
        }
    }
}
