/*
 * Contract for the hotel list screen. It combines the refresh, base view, popup callback and
 * load-more roles with three display methods that HotelsPresenter calls with regions, categories
 * and hotel pages. showHotels can receive null after a failed request.
 */
package com.pellebex.redpacketrain.module.info.hotel.impl;

import android.support.v4.widget.SwipeRefreshLayout;

import com.pellebex.redpacketrain.bean.info.Category;
import com.pellebex.redpacketrain.bean.info.Region;
import com.pellebex.redpacketrain.bean.info.gz.Hotel;
import com.pellebex.redpacketrain.framework.base.BaseView;
import com.pellebex.redpacketrain.module.info.listener.PopupCallback;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import java.util.List;

public interface IHotelsView extends SwipeRefreshLayout.OnRefreshListener, BaseView, PopupCallback,
        RecyclerViewAdapter.OnLoadMoreListener {
    void showRegions(List<Region> data);

    void showCategories(List<Category> data);

    void showHotels(List<Hotel> data);
}
