/*
 * Contract for the food list screen. Besides the callbacks that deliver regions, categories and a
 * page of foods, it takes pull-to-refresh, popup results and load-more events. One implementer
 * therefore handles both the arrival of data and the user actions that trigger new requests.
 */
package com.pellebex.redpacketrain.module.info.food.impl;

import android.support.v4.widget.SwipeRefreshLayout;

import com.pellebex.redpacketrain.bean.info.Category;
import com.pellebex.redpacketrain.bean.info.Region;
import com.pellebex.redpacketrain.bean.info.gz.Food;
import com.pellebex.redpacketrain.framework.base.BaseView;
import com.pellebex.redpacketrain.module.info.listener.PopupCallback;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import java.util.List;

/**
 * 消费指南(美食)
 */
public interface IFoodsView extends SwipeRefreshLayout.OnRefreshListener, BaseView, PopupCallback, RecyclerViewAdapter.OnLoadMoreListener {

    void showRegions(List<Region> regions);

    void showCategories(List<Category> categories);

    void showFoods(List<Food> foods);
}
