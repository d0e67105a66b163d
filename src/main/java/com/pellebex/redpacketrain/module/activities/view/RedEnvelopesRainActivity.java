/*
 * Hosts the top-level screen. It inflates the layout, binds its views with ButterKnife, puts a
 * RedEnvelopesRainAdapter into the ViewPager and links the tab bar to it; the back button closes
 * the screen.
 */
package com.pellebex.redpacketrain.module.activities.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.base.BaseActivity;
import com.pellebex.redpacketrain.module.activities.adapter.RedEnvelopesRainAdapter;

public class RedEnvelopesRainActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.container)
    ViewPager mContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_envelopes_rain);
        // Must run after setContentView and before setupTabs, since the bound tab and pager fields
        // stay null until then.
        ButterKnife.bind(this);
        setupTabs();
    }

    private void setupTabs() {
        mContainer.setAdapter(new RedEnvelopesRainAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(mContainer);
    }

    @OnClick(R.id.back_btn)
    public void onClick() {
        finish();
    }
}
