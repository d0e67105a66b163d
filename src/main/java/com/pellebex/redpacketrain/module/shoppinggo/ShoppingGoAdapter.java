/*
 * Supplies the two pages of the shopping pager: a MallFragment at position 0 and a ShopFragment at
 * any other position, with a fixed count of 2.
 */
package com.pellebex.redpacketrain.module.shoppinggo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

public class ShoppingGoAdapter extends FragmentStatePagerAdapter {

    /**
     * Caches each page by position, so repeated getItem calls return the same instance instead of
     * building a new one.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();

    public ShoppingGoAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            if (position == 0) {
                fragment = new MallFragment();
            } else {
                fragment = new ShopFragment();
            }
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

}
