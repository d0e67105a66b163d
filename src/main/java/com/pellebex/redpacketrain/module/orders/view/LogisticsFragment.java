/*
 * Shows shipment tracking for one order. newInstance stores the order in the arguments and
 * onCreate reads it back. onCreateView binds the views, builds the list adapter around the order
 * and asks a presenter for that order's tracking data. The presenter answers through
 * showLogistics, which either shows the empty layout or hands the tracking entries to the adapter,
 * and the back button pops this fragment.
 */
package com.pellebex.redpacketrain.module.orders.view;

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
import com.pellebex.redpacketrain.bean.LogisticsInfo;
import com.pellebex.redpacketrain.bean.order.Order;
import com.pellebex.redpacketrain.framework.base.BaseMVPFragment;
import com.pellebex.redpacketrain.module.orders.adapter.LogisticsAdapter;
import com.pellebex.redpacketrain.module.orders.impl.LogisticsView;
import com.pellebex.redpacketrain.module.orders.presenter.LogisticsPresenter;

/**
 * A simple {@link BaseMVPFragment} subclass.
 * Use the {@link LogisticsFragment#newInstance} factory method to
 * create an instance of this fragment.
 * <p>
 * 物流详情
 */
public class LogisticsFragment extends BaseMVPFragment implements LogisticsView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView title;

    /**
     * This is read from the arguments in onCreate, so the fragment must be created through
     * newInstance; otherwise getArguments returns null there.
     */
    private Order order;
    private LogisticsPresenter logisticsPresenter;
    private LogisticsAdapter adapter;

    /**
     * The order travels in the arguments rather than a field, so it survives the system recreating
     * the fragment.
     */
    public static LogisticsFragment newInstance(Order order) {
        LogisticsFragment fragment = new LogisticsFragment();
        Bundle arg0 = new Bundle();
        arg0.putParcelable("order", order);
        fragment.setArguments(arg0);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        order = getArguments().getParcelable("order");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logistics, container, false);
        // The binding is stored in the inherited unbinder field so it can be released later.
        unbinder = ButterKnife.bind(this, view);
        title.setText("物流详情");
        setupRecyclerView();
        // The presenter receives this fragment as its view. setupRecyclerView must run first,
        // because showLogistics uses adapter.
        logisticsPresenter = new LogisticsPresenter(this);
        logisticsPresenter.loadLogistics(order.getOrderId());
        return view;
    }

    private void setupRecyclerView() {
        // The adapter receives the order itself as well as, later, the tracking entries.
        adapter = new LogisticsAdapter(order);
        // This tells the RecyclerView that changes to its items do not change its own size, so it
        // can skip relayout.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.back_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                // back_btn is the only id bound to this handler, so this is the only case that is
                // reached.
                pop();
        }
    }


    @Override
    public void showLogistics(LogisticsInfo info) {
        // A null info, a null entry list and an empty entry list are all handled the same way:
        // they show the empty layout.
        if (info == null || info.getExpressInfo() == null || info.getExpressInfo().size() == 0) {
            // The empty view is inflated against the list's parent so its layout params resolve,
            // but it is not attached there; the adapter places it.
            View emptyView = LayoutInflater.from(context).inflate(R.layout.search_empty_layout, (ViewGroup) recyclerView.getParent(), false);
            adapter.setEmptyView(emptyView);
        } else {
            adapter.setLogisticsInfo(info);
            adapter.setItems(info.getExpressInfo());
        }
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        // This screen has no pull-to-refresh layout, so it returns null.
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
