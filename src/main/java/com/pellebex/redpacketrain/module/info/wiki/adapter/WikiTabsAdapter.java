/*
 * Builds the wiki list page for each tab of a view pager and caches it by position in the
 * inherited fragments map, so each position's page is created once and then reused.
 */
package com.pellebex.redpacketrain.module.info.wiki.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.pellebex.redpacketrain.bean.Tab;
import com.pellebex.redpacketrain.module.info.base.adapter.TabsAdapter;
import com.pellebex.redpacketrain.module.info.wiki.view.WikisFragment;

import java.util.List;

public class WikiTabsAdapter extends TabsAdapter {
    public WikiTabsAdapter(FragmentManager fragmentManager, List<Tab> tabs) {
        super(fragmentManager, tabs);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        if (null == fragment) {
            // On a cache miss, the page is built only from the tab's consultation type id and is
            // stored before it is returned.
            fragment = WikisFragment.newInstance(tabs.get(position).getConsultationTypeId());
            fragments.put(position, fragment);
        }
        return fragment;
    }
}
