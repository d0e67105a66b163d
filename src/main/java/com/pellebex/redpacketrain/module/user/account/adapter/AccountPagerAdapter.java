/*
 * Serves a list of prebuilt views to a ViewPager. Each page's key object is the view itself, which
 * is why isViewFromObject compares by identity. The list is held as given rather than copied, and
 * getCount reads its size on every call.
 */
package com.pellebex.redpacketrain.module.user.account.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of step views, shown in order.
 */
public class AccountPagerAdapter extends PagerAdapter {
    private final List<View> pages;

    public AccountPagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is only detached here. It stays in the list, so instantiateItem can add the
        // same instance again when the page comes back.
        container.removeView((View) object);
    }
}
