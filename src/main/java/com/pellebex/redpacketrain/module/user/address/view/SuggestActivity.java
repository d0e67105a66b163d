/*
 * Shows a two-tab screen. onCreate inflates the layout and binds the title, tab strip and pager.
 * It then fills the pager with the submit-feedback page and the my-feedback page and links the
 * tabs to it. The back button closes the activity.
 */
package com.pellebex.redpacketrain.module.user.address.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.base.BaseActivity;
import com.pellebex.redpacketrain.framework.base.BaseFragment;

public class SuggestActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        // Must run before setupViewPager, since the bound view fields stay null until binding.
        ButterKnife.bind(this);

        setupViewPager();

    }

    private void setupViewPager() {
        title.setText("意见反馈");
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            // Its length sets the page count and its entries are the tab labels, so a new page
            // needs an entry here and a case in getItem.
            private String[] titles = {"意见反馈", "我的反馈"};

            @Override
            public Fragment getItem(int position) {
                BaseFragment fragment;
                switch (position) {
                    case 0:
                        fragment = SuggestFragment.newInstance();
                        break;
                    case 1:
                        fragment = MineSuggestFragment.newInstance();
                        break;
                    // Not reached while getCount returns 2; any other position gets the submit
                    // page.
                    default:
                        fragment = SuggestFragment.newInstance();
                        break;
                }

                return fragment;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Called after setAdapter so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewpager);

    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
