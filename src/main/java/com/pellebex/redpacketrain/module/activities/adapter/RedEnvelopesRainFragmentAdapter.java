/*
 * Supplies a nested ViewPager with three pages of RedEnvelopesRainItemFragment. Each page is
 * created from its position plus the type set on the adapter, and is cached by position.
 */
package com.pellebex.redpacketrain.module.activities.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import com.pellebex.redpacketrain.module.activities.view.RedEnvelopesRainItemFragment;

public class RedEnvelopesRainFragmentAdapter extends FragmentStatePagerAdapter {

    private String[] titles = {"全部", "红包雨", "明星见面会"};

    private SparseArray<Fragment> fragments = new SparseArray<>();
    /**
     * Passed to each page only when it is created, so pages already cached keep the type they were
     * built with. Set it before the pager first asks for a page.
     */
    private int type;

    public RedEnvelopesRainFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = RedEnvelopesRainItemFragment.newInstance(position, this.type);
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
