/*
 * Tab host for the services section. newInstance stores parentId in the arguments, bindTabs
 * prepends an extra first tab to the tab list, and createPagerAdapter builds a ServiceTabsAdapter
 * over that list on the child fragment manager.
 */
package com.pellebex.redpacketrain.module.info.service.view;

import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pellebex.redpacketrain.bean.Tab;
import com.pellebex.redpacketrain.module.info.base.view.TabsFragment;
import com.pellebex.redpacketrain.module.info.service.adapter.ServiceTabsAdapter;

import java.util.List;

public class ServiceTabsFragment extends TabsFragment {
    public static ServiceTabsFragment newInstance(int parentId) {
        ServiceTabsFragment fragment = new ServiceTabsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("parentId",parentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindTabs(List<Tab> tabs) {
        Tab tab = new Tab();
        tab.setTypeName("全部");
        // Inserting at index 0 shifts every other tab one position right. The new tab has only a
        // type name set, and that name does not contain the traffic marker, so ServiceTabsAdapter
        // never picks it.
        tabs.add(0,tab);
    }

    @Override
    protected FragmentStatePagerAdapter createPagerAdapter(List<Tab> tabs) {
        // The child fragment manager keeps the pages nested in this fragment, which
        // ServicesFragment relies on when it calls getParentFragment.
        return new ServiceTabsAdapter(getChildFragmentManager(), tabs);
    }

}
