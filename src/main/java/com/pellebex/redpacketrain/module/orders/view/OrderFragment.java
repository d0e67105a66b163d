/*
 * Shows a paged list of orders filtered by a status taken from the arguments. onCreateView
 * inflates a swipe layout, registers with the parent OrdersFragment and asks the presenter for
 * page 1. The presenter answers through showOrders, which replaces or appends items according to
 * refreshType. Pull to refresh resets to page 1, reaching the end loads the next page, and
 * removing an order also asks the parent to refresh; the parent must be an OrdersFragment, since
 * it is cast to one in several places.
 */
package com.pellebex.redpacketrain.module.orders.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.order.Order;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.framework.base.RefreshType;
import com.pellebex.redpacketrain.module.orders.adapter.OrdersAdapter;
import com.pellebex.redpacketrain.module.orders.impl.IOrderView;
import com.pellebex.redpacketrain.module.orders.presenter.OrderListPresenter;
import com.pellebex.redpacketrain.module.pointsmall.CopyPointsMallActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseMVPFragment implements IOrderView {

    /**
     * ButterKnife does not bind this field; it is the layout's root, assigned in onCreateView.
     */
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private OrdersAdapter adapter;
    /**
     * This fragment owns the list and hands it to the adapter. showOrders, showLoadState and
     * removeOrderAt all change it in place.
     */
    private List<Order> orders;
    /**
     * The 1-based page number of the latest request.
     */
    private int page;
    private int pageSize;
    private int status;
    private OrderListPresenter orderPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = getArguments().getInt("status");
        page = 1;
        pageSize = 30;
        orders = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root element of the layout must be a SwipeRefreshLayout, or this cast throws.
        refreshLayout = (SwipeRefreshLayout) LayoutInflater.from(context).inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, refreshLayout);
        orderPresenter = new OrderListPresenter(this);
        ((OrdersFragment) getParentFragment()).register(this);
        // refreshType holds a RefreshType. REFRESH makes showOrders replace the list and
        // LOAD makes it append.
        refreshType = RefreshType.REFRESH;
        // showOrders uses adapter, which setupViews creates on the next line, so the response has
        // to arrive after that. The register call above is paired with unregister in
        // onDestroyView.
        orderPresenter.loadOrders(status, page, pageSize);
        setupViews();
        return refreshLayout;
    }

    private void setupViews() {
        refreshLayout.setColorSchemeColors(Color.parseColor("#ff3355"));
        refreshLayout.setOnRefreshListener(this);
        // The adapter receives the parent fragment and the presenter.
        adapter = new OrdersAdapter(((OrdersFragment) getParentFragment()), orderPresenter);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Reaching the end of the list calls onLoadMore.
        adapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showOrders(List<Order> orders) {
        // A null result leaves the list unchanged, but the load-more state below is still ended.
        if (orders != null) {
            // REFRESH clears the list before adding, so page 1 replaces everything; LOAD adds
            // after the existing items.
            if (RefreshType.REFRESH == refreshType) {
                this.orders.clear();
            }
            this.orders.addAll(orders);
        }
        adapter.setItems(this.orders);
        adapter.loadMoreComplete();
        showEmptyView();
        // Example: page 2 with pageSize 30 expects up to 60 items. With 45 loaded, 60 > 45, so no
        // more pages are requested. With exactly 60 loaded the next page is still requested, and
        // if it brings nothing, 90 > 60 ends paging.
        if (page * pageSize > this.orders.size()) {
            adapter.loadMoreEnd();
        }
    }

    private void showEmptyView() {
        // This checks the fragment's own list, not the parameter of showOrders that shares the
        // name.
        if (orders.size() == 0) {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.orders_empty_layout, ((ViewGroup) recyclerView.getParent()), false);
            // 空列表时跳转到积分商城
            emptyView.findViewById(R.id.btn).setOnClickListener(v -> ActivityStack.startActivity2(CopyPointsMallActivity.class));
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void showLoadState(int orderId) {
        // Only the first order with a matching id is removed. The break also ends the loop before
        // the for-each iterator sees the changed list, which would otherwise throw
        // ConcurrentModificationException.
        for (Order order : this.orders) {
            if (orderId == order.getOrderId()) {
                this.orders.remove(order);
                break;
            }
        }
        adapter.setItems(this.orders);
        showEmptyView();
    }

    @Override
    public void removeOrderAt(int orderId) {
        for (Order order : this.orders) {
            if (orderId == order.getOrderId()) {
                this.orders.remove(order);
                break;
            }
        }
        adapter.setItems(this.orders);
        showEmptyView();
        ((OrdersFragment) getParentFragment()).notifyRefresh();
    }

    /**
     * 加载下一页数据
     */
    @Override
    public void onLoadMore() {
        // Setting refreshType to LOAD makes showOrders append this next page.
        page++;
        refreshType = RefreshType.LOAD;
        orderPresenter.loadOrders(status, page, pageSize);
    }


    @Override
    public void onDestroyView() {
        // Unregistering from the parent follows this line, matching the register call in
        // onCreateView.
        super.onDestroyView();
        ((OrdersFragment) getParentFragment()).unregister(this);
    }

    @Override
    public void onRefresh() {
        // Returning to page 1 with REFRESH makes the result replace the whole list and restarts
        // the end-of-paging check.
        page = 1;
        refreshType = RefreshType.REFRESH;
        orderPresenter.loadOrders(status, page, pageSize);
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
