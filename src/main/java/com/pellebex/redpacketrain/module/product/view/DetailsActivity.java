/*
 * Hosts the product details screen. It reads the integer "flags" extra from the launching intent
 * and loads a DetailsFragment built from that value into the container layout.
 */
package com.pellebex.redpacketrain.module.product.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.base.BaseActivity;

/**
 * 商品详情
 */


public class DetailsActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        Intent i=getIntent();
        // The value falls back to 0 when the intent carries no "flags" extra.
        int flags=i.getIntExtra("flags",0);
        loadRootFragment(R.id.container, DetailsFragment.newInstance(flags));
    }
}
