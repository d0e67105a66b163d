/*
 * Prepares the wiki tabs and their pager. bindTabs posts the consultation type id of the first tab
 * whose name equals the literal as a sticky key-1 RxEvent, which WikisFragment pages copy into
 * selectedTypeId. It then prepends a new Tab with the same name, and WikiTabsAdapter builds the
 * pages.
 */
package com.pellebex.redpacketrain.module.info.wiki.view;

import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pellebex.redpacketrain.bean.RxEvent;
import com.pellebex.redpacketrain.bean.Tab;
import com.pellebex.redpacketrain.framework.utils.RxBus;
import com.pellebex.redpacketrain.module.info.base.view.TabsFragment;
import com.pellebex.redpacketrain.module.info.wiki.adapter.WikiTabsAdapter;

import java.util.List;

public class WikiTabsFragment extends TabsFragment {
    public static WikiTabsFragment newInstance(int parentId) {
        WikiTabsFragment fragment = new WikiTabsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("parentId", parentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindTabs(List<Tab> tabs) {
        for (Tab tab : tabs) {
            // The loop stops at the first match, and nothing is posted when no tab matches.
            if (tab.getTypeName().equals("")) {
                RxEvent<Integer> event = new RxEvent<>(1, tab.getConsultationTypeId());
                RxBus.getInstance().postSticky(event);
                break;
            }
        }

        // The tab is inserted after the search, so it is never matched itself. It also requires a
        // mutable list.
        Tab tab = new Tab();
        tab.setTypeName("");
        tabs.add(0, tab);
    }

    @Override
    protected FragmentStatePagerAdapter createPagerAdapter(List<Tab> tabs) {
        return new WikiTabsAdapter(getChildFragmentManager(), tabs);
    }
}
