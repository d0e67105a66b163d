/*
 * Paged list of services for one tab. onCreate reads the traffic type id and asks LocationHelper
 * for a position; loadData requests a page with tabId, the last known coordinates, page and
 * pageSize; showServices merges the result into items and drives the load-more and empty states.
 * An item click opens MetroFragment when the service's type id equals the traffic id and
 * ParkFragment otherwise. An address click opens navigation directly.
 */
package com.pellebex.redpacketrain.module.info.service.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.BaseStringLocation;
import com.pellebex.redpacketrain.bean.info.gz.Service;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.base.RefreshType;
import com.pellebex.redpacketrain.framework.utils.LocationHelper;
import com.pellebex.redpacketrain.module.info.base.view.ListFragment;
import com.pellebex.redpacketrain.module.info.service.contract.ServicesView;
import com.pellebex.redpacketrain.module.info.service.adapter.ServicesAdapter;
import com.pellebex.redpacketrain.module.info.service.presenter.ServicesPresenter;
import com.pellebex.redpacketrain.module.info.view.VitalityFragment;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import java.util.List;

public class ServicesFragment extends ListFragment<ServicesAdapter, ServicesPresenter, Service>
        implements ServicesView {

    /**
     * Both start at 0.0 and change only when the location callback fires, so a load that runs
     * first sends 0,0.
     */
    private double latitude;
    private double longitude;

    /**
     * Type id of the traffic tab from ServiceTabsAdapter; 0 when no tab matched.
     */
    private int trafficId;

    public static ServicesFragment newInstance(int consultationTypeId,int trafficId) {
        ServicesFragment fragment = new ServicesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabId",consultationTypeId);
        bundle.putInt("trafficId",trafficId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trafficId = getArguments().getInt("trafficId");
        LocationHelper helper = LocationHelper.getInstance();
        // Coordinates are only stored here. A fix that arrives after the first load is used by the
        // next loadData.
        helper.getLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double lat, double lng,String c) {
                latitude = lat;
                longitude = lng;
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    protected ServicesAdapter createAdapter() {
        return new ServicesAdapter();
    }

    @Override
    protected ServicesPresenter createPresenter() {
        return new ServicesPresenter(this);
    }

    @Override
    protected void onItemClick(int position) {
        Service service = items.get(position);
        // Assumes a fixed nesting: this fragment sits in a ServiceTabsFragment whose parent is a
        // VitalityFragment. Any other nesting throws ClassCastException.
        VitalityFragment fragment = (VitalityFragment) ((ServiceTabsFragment)getParentFragment()).getParentFragment();
        // Traffic guide entries open the metro page, everything else the park page
        if (trafficId == service.getTypeId()) {
            fragment.start(MetroFragment.newInstance(service));
        } else {
            fragment.start(ParkFragment.newInstance(service));
        }
    }

    @Override
    public void onItemChildClick(RecyclerViewAdapter adapter, View view, int position) {
        // The row is read from the adapter's own list rather than from items.
        Service item = this.adapter.getItems().get(position);
        ActivityStack.startNavigationActivity(new BaseStringLocation(item.getAddress(),item.getTitle(),
                item.getLng(),item.getLat()));
    }

    @Override
    protected void loadData() {
        presenter.loadServices(tabId,latitude,longitude,page,pageSize);
    }

    @Override
    public void showServices(List<Service> services) {
        if(services != null) {
            // A refresh replaces the list and a load-more appends. For example, page 2 with 10
            // rows on top of page 1's 10 gives 20 items.
            if(RefreshType.REFRESH == refreshType) {
                items.clear();
            }
            items.addAll(services);
        }
        // This also runs for a null result, so a failed request still ends the load-more spinner.
        adapter.setItems(items);
        adapter.loadMoreComplete();
        // Example with pageSize 10 on page 2: 15 items gives 20 > 15, so load-more ends. 20 items
        // is not less than 20, so more pages stay available.
        if(page * pageSize > items.size()) {
            adapter.loadMoreEnd();
        }
        if(items.size() == 0) {
            // The RecyclerView's parent is used only for layout params, since attachToRoot is
            // false.
            View emptyView = LayoutInflater.from(context).inflate(R.layout.search_empty_layout,(ViewGroup) getRecyclerView().getParent(),false);
            adapter.setEmptyView(emptyView);
        }
    }
}
