/*
 * Lets the user pick a shipping address from a paged list, with the currently chosen one marked.
 * The chosen id comes in through the newInstance arguments and is applied to every loaded address
 * in showAddresses. Paging works as on the manage screen: onLoadMore asks the presenter for the
 * next page with LOAD so results are appended, while the first load uses REFRESH and replaces the
 * list. An empty result shows the shared empty layout.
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
import com.pellebex.redpacketrain.module.user.address.contract.SelectAddressView;
import com.pellebex.redpacketrain.module.user.address.adapter.SelectAdapter;
import com.pellebex.redpacketrain.module.user.address.presenter.SelectAddressPresenter;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;
import com.talmevan.recyclerviewadapter.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectFragment extends BaseMVPFragment implements SelectAddressView, RecyclerViewAdapter.OnLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView title;

    private SelectAddressPresenter presenter;
    private SelectAdapter adapter;
    private List<Address> addresses;
    private int selectedAddressId;

    private int pageNumber;
    private int pageSize;

    public static SelectFragment newInstance(int addressId) {
        SelectFragment selectFragment = new SelectFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("addressId", addressId);
        selectFragment.setArguments(arguments);
        return selectFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance; selectedAddressId falls back to 0 when the key
        // is absent.
        Bundle arguments = getArguments();
        selectedAddressId = arguments.getInt("addressId", 0);
        pageNumber = 1;
        pageSize = 30;
        addresses = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_addresses, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        // The adapter here needs no presenter, so the presenter can be built after initViews.
        presenter = new SelectAddressPresenter(this);
        refreshType = RefreshType.REFRESH;
        presenter.loadAddresses(pageNumber, pageSize);
        return view;
    }

    private void initViews() {
        title.setText("选择收货地址");

        adapter = new SelectAdapter(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpacesItemDecoration(UiUtils.dpToPx(8.0F), 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
    }

    @Override
    public void showAddresses(List<Address> addressList) {
        if (null != addressList) {
            if (RefreshType.REFRESH == refreshType) {
                addresses.clear();
            }
            addresses.addAll(addressList);
            // Every address is rechecked, including those from earlier pages. Only those matching
            // selectedAddressId stay marked, and any earlier mark is cleared.
            for (Address address : addresses) {
                if (selectedAddressId == address.getUserAddressId()) {
                    address.setSelected(true);
                } else {
                    address.setSelected(false);
                }
            }
        }
        adapter.setItems(addresses);
        adapter.loadMoreComplete();
        // Paging ends once a page comes back short. For example, page 2 with 45 addresses gives 60
        // > 45.
        if (pageNumber * pageSize > addresses.size()) {
            adapter.loadMoreEnd();
        }
        // The empty layout is attached only when nothing at all was loaded.
        if (0 == addresses.size()) {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.search_empty_layout, (ViewGroup) recyclerView.getParent(), false);
            adapter.setEmptyView(emptyView);
        }
    }

    @OnClick(R.id.back_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                // Back finishes the hosting activity.
                activity.finish();
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The page counter advances before the request, so showAddresses compares against the page
        // just asked for.
        pageNumber += 1;
        refreshType = RefreshType.LOAD;
        presenter.loadAddresses(pageNumber, pageSize);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
