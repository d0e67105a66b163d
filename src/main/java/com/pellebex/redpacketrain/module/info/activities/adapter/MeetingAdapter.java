/*
 * Pages a ViewPager through one DataFragment per Region, each built with the shared title and
 * parent id plus that region's area id, and labels each tab with the region's area name. Fragments
 * are cached by position, so repeated getItem calls for a position return the same instance.
 */
package com.pellebex.redpacketrain.module.info.activities.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import com.pellebex.redpacketrain.bean.info.Region;
import com.pellebex.redpacketrain.module.info.activities.view.DataFragment;

import java.util.List;

/**
 * 展会
 */

public class MeetingAdapter extends FragmentStatePagerAdapter {
    private List<Region> regions;
    /**
     * Keyed by page position, which follows the order of regions, so the list must not be
     * reordered once the adapter holds it or cached pages would show the wrong area.
     */
    private SparseArray<Fragment> fragments;
    private String title;
    private int parentId;

    public MeetingAdapter(FragmentManager fm, String title, int parentId, List<Region> regions) {
        super(fm);
        this.title = title;
        this.parentId = parentId;
        this.regions = regions;
        fragments = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = DataFragment.newInstance(title, parentId, regions.get(position).getAreaId());
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager never asks getItem or getPageTitle for a
        // position.
        return regions == null ? 0 : regions.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return regions.get(position).getAreaName();
    }
}
