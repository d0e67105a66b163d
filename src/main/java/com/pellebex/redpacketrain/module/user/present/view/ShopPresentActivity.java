/*
 * Sets the title and places a PresentFragment for the "shopId" intent extra into R.id.container.
 */
package com.pellebex.redpacketrain.module.user.present.view;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.base.BaseActivity;

/**
 * 显示指定商家发行的礼券
 */
public class ShopPresentActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_present);
        ButterKnife.bind(this);
        mTitle.setText("礼券中心");

        // getStringExtra returns null when the extra is absent, and that null goes to newInstance.
        String shopId = getIntent().getStringExtra("shopId");
        PresentFragment fragment = PresentFragment.newInstance(shopId);
        loadRootFragment(R.id.container, fragment);
    }

    @OnClick(R.id.back_btn)
    public void onClick() {
        finish();
    }
}
