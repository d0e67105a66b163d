/*
 * Passes each item of an already-unwrapped RxJava stream to onSuccess and sorts errors into
 * callbacks that subclasses override. An empty-data error calls onEmpty. A NotLoginException runs
 * onNotLogin on a PageApiObserver built with the top activity from ActivityStack. An ApiException,
 * and any other error, ends in a toast followed by onFailure; for the other errors the message
 * comes from an ApiObserver's onError.
 */
package com.pellebex.redpacketrain.framework.api;

import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer for streams already unwrapped by ObservableTransformers (the data, not the Wrapper).
 */
public abstract class ApiObserver2<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        // Only a NullPointerException with exactly this message counts as empty; any other
        // NullPointerException falls through to the last branch.
        if (e instanceof NullPointerException && "数据源返回的数据为空".equals(e.getMessage())) {
            onEmpty();
        } else if (e instanceof NotLoginException) {
            new PageApiObserver<T>(ActivityStack.getInstance().getTop()) {
                @Override
                protected void handleData(T data) {
                }
            }.onNotLogin();
        } else if (e instanceof ApiException) {
            // A null message is replaced with a generic request-failed text, so the toast never
            // shows null.
            fail(e.getMessage() == null ? "请求失败" : e.getMessage());
        } else {
            // same messages as ApiObserver gives for HTTP and network errors
            new ApiObserver<T>() {
                @Override
                protected void onNotLogin() {
                }

                @Override
                protected void onSuccess(T data) {
                }

                @Override
                protected void onFailureMessage(String msg) {
                    fail(msg);
                }

                @Override
                protected void onFinish() {
                }

                @Override
                protected void onFailure(int code, String msg) {
                    fail(msg);
                }

                @Override
                protected void onDataWarning(T data) {
                }
            }.onError(e);
        }
    }

    private void fail(String msg) {
        ToastUtil.showToast(msg);
        onFailure(msg);
    }

    @Override
    public void onComplete() {
    }

    public void onSuccess(T data) {
    }

    /**
     * 请求成功但没有数据
     */
    public void onEmpty() {
    }

    public void onFailure(String msg) {
    }
}
