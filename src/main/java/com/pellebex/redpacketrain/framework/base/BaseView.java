/*
 * Contract for a screen: it collects Rx disposables, shows loading, exposes its refresh layout and
 * RecyclerView, and reloads on request.
 */
package com.pellebex.redpacketrain.framework.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import io.reactivex.disposables.Disposable;

public interface BaseView {

    void addDisposable(Disposable disposable);

    void showLoading();

    SwipeRefreshLayout getRefreshLayout();

    RecyclerView getRecyclerView();

    /**
     * 请求失败后点击重试
     */
    void reload();
}
