/*
 * Single contract implemented by the coupon list fragment, combining pull-to-refresh, load-more
 * and base view callbacks. PresentPresenter drives it through showPresents and showUseSuccess.
 */
package com.pellebex.redpacketrain.module.user.present.impl;

import android.support.v4.widget.SwipeRefreshLayout;

import com.pellebex.redpacketrain.framework.base.BaseView;
import com.pellebex.redpacketrain.framework.callback.RefreshListener;
import com.pellebex.redpacketrain.module.user.present.listener.PresentRefreshListener;
import com.pellebex.redpacketrain.module.user.present.bean.Present;
import com.talmevan.recyclerviewadapter.RecyclerViewAdapter;

import java.util.List;

public interface IPresentView extends SwipeRefreshLayout.OnRefreshListener, RefreshListener, BaseView, PresentRefreshListener, RecyclerViewAdapter.OnLoadMoreListener {

    /**
     * Receives one page of results, or null when the request failed.
     */
    void showPresents(List<Present> presents);

    void showUseSuccess();
}
