/*
 * Pager adapter for the service tabs that creates one ServicesFragment per position on first
 * request and caches it. Each page gets its tab's consultation type id plus the type id of the
 * first tab whose name contains the traffic marker text, so every page can tell traffic entries
 * apart from the others.
 */
package com.pellebex.redpacketrain.module.info.service.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.pellebex.redpacketrain.bean.Tab;
import com.pellebex.redpacketrain.module.info.base.adapter.TabsAdapter;
import com.pellebex.redpacketrain.module.info.service.view.ServicesFragment;

import java.util.List;

public class ServiceTabsAdapter extends TabsAdapter {

    /**
     * Shared by every page this adapter builds. It stays 0 when tabs is null or empty, or when no
     * tab name matches.
     */
    private int trafficTypeId;

    public ServiceTabsAdapter(FragmentManager fm, List<Tab> tabs) {
        super(fm, tabs);
        if(tabs != null && tabs.size() > 0) {
            // Remember the id of the first "traffic guide" tab
            for(Tab tab : tabs) {
                if(tab.getTypeName().contains("交通指南")) {
                    trafficTypeId = tab.getConsultationTypeId();
                    break;
                }
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        // fragments is the position-keyed cache from TabsAdapter. A miss builds the page once and
        // stores it, so later calls for the same position return the same instance.
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = ServicesFragment.newInstance(tabs.get(position).getConsultationTypeId(),trafficTypeId);
            fragments.put(position, fragment);
        }
        return fragment;
    }
}
