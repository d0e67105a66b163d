/*
 * Supplies three list pages to a pager. Positions 0, 1 and 2 map to PresentFragment types 0, 1 and
 * 3, and each fragment is cached by position so repeat requests reuse one instance.
 */
package com.pellebex.redpacketrain.module.user.present.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import com.pellebex.redpacketrain.module.user.present.view.PresentFragment;

public class PresentsPagerAdapter extends FragmentStatePagerAdapter {

    private SparseArray<Fragment> fragments = new SparseArray<>();

    public PresentsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    private static final int[] pageTypes = {
            0, 1, 3
    };

    @Override
    public Fragment getItem(int position) {
        Fragment f = fragments.get(position);
        if (f == null) {
            f = PresentFragment.newInstance(pageTypes[position]);
            fragments.put(position, f);
        }
        return f;
    }

    @Override
    public int getCount() {
        // Must match the length of pageTypes; a position past it would throw in getItem.
        return 3;
    }
}
