/*
 * Shows scenic spots split by region. Once the region list loads, an entry with id 0 is put in
 * front of it. The fragment then builds a drop-down grid popup and a view pager with one
 * ScenicFragment per region, linked to a scrollable tab strip. Tabs, pager pages and popup items
 * share the same index, so selecting a tab moves the pager and each page change marks the matching
 * popup item. The switch button opens the popup and flips its arrow icon; hideShadow sets the icon
 * back.
 */
package com.pellebex.redpacketrain.module.info.attractions;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.PopupWindowItem;
import com.pellebex.redpacketrain.bean.info.Region;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseFragment;
import com.pellebex.redpacketrain.module.info.view.GridPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class AttractionsFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.switch_btn)
    ImageButton mSwitchBtn;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private GridPopupWindow regionPopup;
    /**
     * Index i of this list is pager page i and popup item i; the list stays null until the request
     * succeeds.
     */
    private List<Region> regions;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attractions, container, false);
        unbinder = ButterKnife.bind(this, view);
        loadRegions();
        viewPager.addOnPageChangeListener(this);
        return view;
    }

    private void loadRegions() {
        ApiClient.getApiService().getRegionsOfGuangZhou().compose(ObservableTransformers.lifecycleTransformer(this)).subscribe(new ApiObserver2<List<Region>>() {
            @Override
            public void onSuccess(@NonNull List<Region> regions) {
                AttractionsFragment.this.regions = regions;
                // Inserted at index 0 so the first page is the id 0 region named 全部; the returned
                // list must accept insertion. For example, three regions from the server give four
                // pages, with the server's first region at index 1.
                AttractionsFragment.this.regions.add(0, new Region(0, "全部"));
                // Built first: setAdapter selects a restored page, and onPageSelected marks it here.
                setupRegionPopup(AttractionsFragment.this.regions);
                viewPager.setAdapter(new RegionPagerAdapter(getChildFragmentManager()));
                // Swipes reach onPageSelected through the listener added in onCreateView, while
                // tab taps go through onTabSelected, added here.
                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                mTabLayout.setupWithViewPager(viewPager);
                mTabLayout.addOnTabSelectedListener(AttractionsFragment.this);
            }
        });
    }

    private void setupRegionPopup(List<Region> regions) {
        List<PopupWindowItem> items = new ArrayList<>();
        for (Region region : regions) {
            PopupWindowItem item = new PopupWindowItem();
            item.setName(region.getAreaName());
            items.add(item);
        }
        regionPopup = new GridPopupWindow(context, items);
        regionPopup.setOnTabSelectedListener(AttractionsIndexListener.create(this));
        regionPopup.setOnDismissListener(AttractionsDismissListener.create(this));
    }

    void selectPage(int index) {
        // Passing false makes the jump immediate, without the sliding animation.
        viewPager.setCurrentItem(index, false);
    }

    void hideShadow() {
        mSwitchBtn.setImageResource(R.mipmap.tab_btn_arrow_pop_down);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.switch_btn)
    public void onClick() {
        // The popup exists only after the regions load, so taps before then do nothing and the
        // arrow icon stays unchanged.
        if (regionPopup != null) {
            mSwitchBtn.setImageResource(R.mipmap.tab_btn_arrow_pop_top);
            regionPopup.showAsDropDown(mTabLayout);
        }
    }

    class RegionPagerAdapter extends FragmentStatePagerAdapter {

        public RegionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each call creates a new fragment for that region's id; the state pager adapter
            // decides when to call it.
            return ScenicFragment.newInstance(regions.get(position).getAreaId());
        }

        @Override
        public int getCount() {
            // Reports 0 pages until the regions arrive, so the pager stays empty instead of
            // reading a null list.
            return regions == null ? 0 : regions.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return regions.get(position).getAreaName();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the popup's highlighted item in step with the visible page, including pages
        // reached by swiping.
        regionPopup.selectItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
