/*
 * Base pager adapter that maps a list of Tab beans to pages: the page count is the list size (zero
 * when the list is null), and each page's title is that tab's type name. Subclasses supply the
 * fragment for each position.
 */
package com.pellebex.redpacketrain.module.info.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import com.pellebex.redpacketrain.bean.Tab;

import java.util.List;

public abstract class TabsAdapter extends FragmentStatePagerAdapter {

    protected List<Tab> tabs;
    protected SparseArray<Fragment> fragments;

    public TabsAdapter(FragmentManager fm, List<Tab> tabs) {
        super(fm);
        this.tabs = tabs;
        fragments = new SparseArray<>();
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTypeName();
    }
}
