/*
 * Shows the user's shipping addresses in a paged list, with actions to delete one, mark one as
 * default and open an add screen. The presenter loads pages and calls back showAddresses,
 * onAddressDeleted and onDefaultUpdated. Each callback updates the shared addresses list and
 * pushes it to the adapter. The inherited refreshType decides whether a loaded page replaces the
 * list (REFRESH) or is appended to it (LOAD). Scrolling to the end triggers onLoadMore for the
 * next page, and a successful result from the add screen reloads from page 1.
 */
package com.pellebex.redpacketrain.module.user.address.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.address.Address;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.base.RefreshType;
import com.pellebex.redpacketrain.framework.utils.UiUtils;
import com.pellebex.redpacketrain.module.user.address.contract.ManageAddressView;
import com.pellebex.redpacketrain.module.user.address.adapter.ManageAdapter;
import com.pellebex.redpacketrain.module.user.address.presenter.ManageAddressPresenter;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ManageFragment extends BaseMVPFragment implements ManageAddressView, RecyclerViewAdapter.OnLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView title;

    private ManageAddressPresenter presenter;
    private ManageAdapter adapter;
    /**
     * Created once in onCreate and kept when the view is recreated; REFRESH loads clear it rather
     * than replace it.
     */
    private List<Address> addresses;

    private int pageNumber;
    private int pageSize;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageNumber = 1;
        pageSize = 30;
        addresses = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_addresses, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter must exist before initViews, because the adapter is built with it.
        presenter = new ManageAddressPresenter(this, context);
        initViews();
        // Starting again at page 1 with REFRESH makes the first showAddresses call clear anything
        // kept from an earlier view.
        refreshType = RefreshType.REFRESH;
        pageNumber = 1;
        presenter.loadAddresses(pageNumber, pageSize);
        return view;
    }

    private void initViews() {
        title.setText("管理收货地址");

        adapter = new ManageAdapter(this, presenter);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpacesItemDecoration(UiUtils.dpToPx(8.0F), 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
    }

    private void showEmptyView() {
        if (addresses == null || 0 == addresses.size()) {
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.search_empty_layout, (ViewGroup) recyclerView.getParent(), false);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void showAddresses(List<Address> addressList) {
        if (null != addressList) {
            if (RefreshType.REFRESH == refreshType) {
                addresses.clear();
            }
            addresses.addAll(addressList);
        }
        adapter.setItems(addresses);
        adapter.loadMoreComplete();
        // Paging stops when the last page came back short. For example, page 1 of 30 returning 25
        // gives 30 > 25 and ends. Exactly 60 after page 2 gives 60 > 60, which is false, so one
        // more page is tried.
        if (pageNumber * pageSize > addresses.size()) {
            adapter.loadMoreEnd();
        }
        showEmptyView();
    }

    @Override
    public void onAddressDeleted(int addressId) {
        // The break right after remove leaves the loop before the iterator sees the change, which
        // avoids ConcurrentModificationException. Only the first matching address is removed.
        for (Address address : addresses) {
            if (address.getUserAddressId() == addressId) {
                addresses.remove(address);
                break;
            }
        }
        adapter.setItems(addresses);
        showEmptyView();
    }

    @Override
    public void onDefaultUpdated(int addressId) {
        // Only the matching address gets 1 and every other one gets 0, so at most one default
        // remains. An id that is not found leaves no address marked.
        for (Address address : addresses) {
            if (address.getUserAddressId() == addressId) {
                address.setDefault(1);
            } else {
                address.setDefault(0);
            }
        }
        adapter.setItems(addresses);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.back_btn, R.id.add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                // Back closes the hosting activity rather than popping this fragment.
                activity.finish();
                break;
            case R.id.add:
                AddFragment addFragment = AddFragment.newInstance(0);
                startForResult(addFragment, 4097);
                break;
        }
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // -1 is Android's RESULT_OK. The request code is not checked, so any child returning -1
        // triggers a full reload from page 1.
        if (-1 == resultCode) {
            refreshType = RefreshType.REFRESH;
            pageNumber = 1;
            presenter.loadAddresses(pageNumber, pageSize);
        }
    }

    @Override
    public void onLoadMore() {
        // The page counter advances before the request, so the end check in showAddresses uses the
        // page just asked for.
        pageNumber += 1;
        refreshType = RefreshType.LOAD;
        presenter.loadAddresses(pageNumber, pageSize);
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        // This screen has no swipe-to-refresh layout.
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
