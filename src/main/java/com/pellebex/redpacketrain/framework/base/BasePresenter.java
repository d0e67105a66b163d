/*
 * Base for presenters, holding the view, a Context and the ApiService from ApiClient. request
 * subscribes an API observable and hands the resulting Disposable to the view. The view's
 * lifecycle (dispose in BaseMVPActivity, clear in BaseMVPFragment) then ends the call.
 */
package com.pellebex.redpacketrain.framework.base;

import android.content.Context;

import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiService;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.api.PageApiObserver;
import com.pellebex.redpacketrain.framework.api.Wrapper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<T extends BaseView> {

    public T view;
    protected Context context;
    protected ApiService apiService;

    /**
     * Takes the app-wide AppContext.appContext; the other constructor uses the context the caller
     * passes.
     */
    public BasePresenter(T view) {
        this.view = view;
        this.context = AppContext.appContext;
        this.apiService = ApiClient.getApiService();
    }

    public BasePresenter(T view, Context context) {
        this.view = view;
        this.context = context;
        this.apiService = ApiClient.getApiService();
    }

    protected <E> void request(Observable<Wrapper<E>> observable, PageApiObserver<E> observer) {
        // With a null view both setPage and tracking are skipped, and the subscription runs
        // untracked until it ends by itself.
        if (view != null) {
            observer.setPage(view);
        }
        Disposable disposable = observable.compose(ObservableTransformers.ioScheduler())
                .subscribeWith(observer);
        if (view != null) {
            view.addDisposable(disposable);
        }
    }
}
