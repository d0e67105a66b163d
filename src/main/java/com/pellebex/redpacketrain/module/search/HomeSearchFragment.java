/*
 * Drives the home search screen on top of the shared search fragment. onCreate starts in goods
 * mode. Each of the three mode buttons rewrites searchType and tagType, toggles the two right-hand
 * markers, swaps the input hint and reloads hot tags. Cancel closes the host activity.
 */
package com.pellebex.redpacketrain.module.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;

public class HomeSearchFragment extends BaseSearchFragment {

    @BindView(R.id.goods_right_rb)
    View goodsRightRb;
    @BindView(R.id.shop_right_rb)
    View shopRightRb;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;

    @Override protected int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These defaults (0 and 1) match the goods branch below, so the starting state equals a
        // tap on the goods button, minus the marker and hint updates.
        searchType = 0;
        tagType = 1;
    }

    @OnClick({ R.id.cancel, R.id.goods_rb, R.id.shop_rb, R.id.activities_rb }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                activity.finish();
                break;
            case R.id.goods_rb:
                searchType = 0;
                tagType = 1;
                goodsRightRb.setVisibility(View.VISIBLE);
                shopRightRb.setVisibility(View.GONE);
                searchEt.setHint("请输入商品名称");
                // The fields are set before loadHotTags is called, so that call sees the new mode;
                // the same order holds in all three branches.
                loadHotTags();
                break;
            case R.id.shop_rb:
                searchType = 10;
                tagType = 2;
                goodsRightRb.setVisibility(View.GONE);
                shopRightRb.setVisibility(View.VISIBLE);
                searchEt.setHint("请输入店铺名称");
                loadHotTags();
                break;
            case R.id.activities_rb:
                searchType = 9;
                tagType = 3;
                goodsRightRb.setVisibility(View.GONE);
                shopRightRb.setVisibility(View.GONE);
                searchEt.setHint("请输入活动名称");
                loadHotTags();
                break;
            default:
                break;
        }
    }
}
