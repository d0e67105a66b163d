/*
 * Pager adapter for six order tabs. Each tab is an OrderFragment whose "status" argument is its
 * tab position. Fragments are cached by position, so asking for the same position again returns
 * the same instance.
 */
package com.pellebex.redpacketrain.module.orders.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import com.pellebex.redpacketrain.module.orders.view.OrderFragment;

public class OrdersTabsAdapter extends FragmentStatePagerAdapter {

    /**
     * Keyed by tab position and filled lazily in getItem; entries are never removed.
     */
    private SparseArray<Fragment> fragments = new SparseArray<Fragment>();

    public OrdersTabsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        if(fragment == null) {
            fragment = new OrderFragment();
            Bundle args = new Bundle();
            // The status filter equals the tab index, so tab 0 gets status 0 and tab 5 gets status
            // 5.
            args.putInt("status", position);
            fragment.setArguments(args);
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Positions 0 to 5; changing this count also changes which status values the fragments
        // receive.
        return 6;
    }
}
