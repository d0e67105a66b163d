/*
 * Supplies one page per Tab for a view pager, choosing the fragment class from keywords in the
 * tab's type name and using that name as the page title. Each fragment is created on first request
 * and cached by position, so a page the pager rebuilds gets back the same instance. Page count and
 * titles read the tabs list, which is held by reference rather than copied.
 */
package com.pellebex.redpacketrain.module.info.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import com.pellebex.redpacketrain.bean.Tab;
import com.pellebex.redpacketrain.module.info.activities.view.ActivitiesFragment;
import com.pellebex.redpacketrain.module.info.attractions.AttractionsFragment;
import com.pellebex.redpacketrain.module.info.food.view.FoodsFragment;
import com.pellebex.redpacketrain.module.info.hotel.view.HotelsFragment;
import com.pellebex.redpacketrain.module.info.service.view.ServiceTabsFragment;
import com.pellebex.redpacketrain.module.info.shopping.view.ShoppingsFragment;
import com.pellebex.redpacketrain.module.info.specialty.SpecialtyFragment;
import com.pellebex.redpacketrain.module.info.wiki.view.WikiTabsFragment;

import java.util.List;

public class VitalityAdapter extends FragmentStatePagerAdapter {

    private List<Tab> tabs;
    /**
     * Position-keyed cache; entries are never removed, so each position keeps its first fragment
     * for the adapter's lifetime.
     */
    private SparseArray<Fragment> fragments;

    public VitalityAdapter(FragmentManager fm, List<Tab> tabs) {
        super(fm);
        this.tabs = tabs;
        this.fragments = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            Tab tab = tabs.get(position);
            // Checks run in order and the first keyword found wins, so a name containing both the
            // food and hotel keywords gets FoodsFragment. Only the first three branches pass the
            // tab's consultation type id on.
            if (tab.getTypeName().contains("百科")) {
                fragment = WikiTabsFragment.newInstance(tabs.get(position).getConsultationTypeId());
            } else if (tab.getTypeName().contains("便民")) {
                fragment = ServiceTabsFragment.newInstance(tabs.get(position).getConsultationTypeId());
            } else if (tab.getTypeName().contains("同城活动")) {
                fragment = ActivitiesFragment.newInstance(tabs.get(position).getConsultationTypeId());
            } else if (tab.getTypeName().contains("美食")) {
                fragment = new FoodsFragment();
            } else if (tab.getTypeName().contains("酒店")) {
                fragment = new HotelsFragment();
            } else if (tab.getTypeName().contains("逛街")) {
                fragment = new ShoppingsFragment();
            } else if (tab.getTypeName().contains("特产")) {
                fragment = new SpecialtyFragment();
            } else {
                // Any name that matches none of the keywords falls back to the attractions page.
                fragment = new AttractionsFragment();
            }
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTypeName();
    }
}
