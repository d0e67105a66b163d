/*
 * Collects the subscriptions of an MVP fragment view in a CompositeDisposable that is cleared, not
 * disposed, when the view goes. The same fragment instance can therefore take new subscriptions
 * for its next view. The BaseView hooks default to no-ops and null layouts.
 */
package com.pellebex.redpacketrain.framework.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseMVPFragment extends BaseFragment implements BaseView {

    protected CompositeDisposable disposables;
    protected RefreshType refreshType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate and cleared in onDestroyView, so it stays usable when the view is
        // recreated without a new onCreate.
        disposables = new CompositeDisposable();
    }

    protected void clearDisposables() {
        if (disposables != null) {
            // clear disposes the held subscriptions but leaves the composite open for later adds.
            disposables.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearDisposables();
    }

    protected void addToComposite(Disposable disposable) {
        // Does the same as addDisposable; both need onCreate to have run, since disposables is
        // null before it.
        disposables.add(disposable);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }

    @Override
    public void reload() {
    }
}
