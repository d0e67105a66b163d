package com.pellebex.redpacketrain.module.info.shopping.impl;

import android.support.v4.widget.SwipeRefreshLayout;

import com.pellebex.redpacketrain.bean.info.Category;
import com.pellebex.redpacketrain.bean.info.Region;
import com.pellebex.redpacketrain.bean.info.gz.Shopping;
import com.pellebex.redpacketrain.framework.base.BaseView;
import com.pellebex.redpacketrain.module.info.listener.PopupCallback;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import java.util.List;

/**
 * Implementers must also act as refresh, popup and load-more listeners. showShoppings may receive
 * null when a load fails.
 */
public interface IShoppingsView
		extends SwipeRefreshLayout.OnRefreshListener, BaseView, PopupCallback, RecyclerViewAdapter.OnLoadMoreListener {
	void showRegions(List<Region> data);

	void showCategories(List<Category> data);

	void showShoppings(List<Shopping> data);
}
