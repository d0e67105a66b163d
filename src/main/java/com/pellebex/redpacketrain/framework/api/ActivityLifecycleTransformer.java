/*
 * Composes the full request pipeline for an activity. The subscription is disposed when the
 * activity is destroyed, work moves between the I/O pool and the main thread, and each Wrapper is
 * unwrapped to its data or turned into an error. Lifecycle binding comes first, so disposal stops
 * everything composed after it.
 */
package com.pellebex.redpacketrain.framework.api;

import com.pellebex.redpacketrain.framework.base.BaseActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Activity 生命周期绑定
 */
final class ActivityLifecycleTransformer implements ObservableTransformer {
    private final BaseActivity activity;

    private ActivityLifecycleTransformer(BaseActivity activity) {
        this.activity = activity;
    }

    public static ObservableTransformer create(BaseActivity activity) {
        return new ActivityLifecycleTransformer(activity);
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return upstream.compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ObservableTransformers.<Object>ioScheduler())//指定子线程和主线程 活动时的线程
                .compose(ObservableTransformers.wrapperTransformer());//指定操作者 （用于处理请求状态，如获取数据异常处理）
    }
}
