/*
 * Supplies a ViewPager with two top-level pages. Each page is a RedEnvelopesRainFragment created
 * with its page index as its type, and each is titled from a fixed array.
 */
package com.pellebex.redpacketrain.module.activities.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import com.pellebex.redpacketrain.module.activities.view.RedEnvelopesRainFragment;

public class RedEnvelopesRainAdapter extends FragmentStatePagerAdapter {
    private String[] titles = {"进行中", "往期活动"};

    /**
     * Caches each created fragment by position, so repeated getItem calls for the same page return
     * the same instance instead of building a new one.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();

    public RedEnvelopesRainAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = RedEnvelopesRainFragment.newInstance(position);
            fragments.put(position, fragment);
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
}
