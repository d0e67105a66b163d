/*
 * Search screen built on BaseSearchFragment that maps the searchType argument to a hot-tag type
 * and closes its activity on back.
 */
package com.pellebex.redpacketrain.module.search;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.pellebex.redpacketrain.R;

public class FoodsSearchFragment extends BaseSearchFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foods_search;
    }

    public static FoodsSearchFragment newInstance(int type) {
        FoodsSearchFragment fragment = new FoodsSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("searchType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so tagType is set before the base class loads hot tags. Type
        // 10 maps to tag type 2, type 0 maps to 1, and any other value leaves tagType at 0.
        searchType = getArguments().getInt("searchType");
        if (searchType == 10) {
            tagType = 2;
        }
        if (searchType == 0) {
            tagType = 1;
        }
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        activity.finish();
    }

}
