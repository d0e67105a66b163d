/*
 * Collects the subscriptions of an MVP activity view in a CompositeDisposable, created after
 * BaseActivity.onCreate and disposed in onDestroy. The BaseView hooks are no-op defaults, and the
 * layout getters return null.
 */
package com.pellebex.redpacketrain.framework.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseMVPActivity extends BaseActivity implements BaseView {

    protected CompositeDisposable disposables;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this line disposables is null, so addDisposable must not be called before
        // onCreate.
        disposables = new CompositeDisposable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            // Dispose, not clear: once disposed, the composite disposes anything added later
            // instead of holding it.
            disposables.dispose();
        }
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
