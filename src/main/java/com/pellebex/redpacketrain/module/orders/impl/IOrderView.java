/*
 * Contract for an order list screen: it receives swipe-to-refresh, refresh and load-more callbacks
 * through the interfaces it extends, and is told to show orders, show a load state, or drop the
 * order at a position.
 */
package com.pellebex.redpacketrain.module.orders.impl;

import android.support.v4.widget.SwipeRefreshLayout;

import com.pellebex.redpacketrain.bean.order.Order;
import com.pellebex.redpacketrain.framework.base.BaseView;
import com.pellebex.redpacketrain.framework.callback.RefreshListener;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import java.util.List;

public interface IOrderView extends SwipeRefreshLayout.OnRefreshListener, RefreshListener, BaseView, RecyclerViewAdapter.OnLoadMoreListener {
    void showOrders(List<Order> list);

    void showLoadState(int status);

    void removeOrderAt(int position);
}
