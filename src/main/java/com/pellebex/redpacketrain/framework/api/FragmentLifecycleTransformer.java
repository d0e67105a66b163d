/*
 * Same pipeline as the activity variant, but tied to a fragment: the subscription ends when the
 * fragment's view is destroyed, which can happen before the fragment itself goes, so results stop
 * once the view is gone. Work then moves to the I/O pool and back to the main thread, and each
 * Wrapper is unwrapped to data or an error.
 */
package com.pellebex.redpacketrain.framework.api;

import com.pellebex.redpacketrain.framework.base.BaseFragment;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * 片段 生命周期监听
 */
final class FragmentLifecycleTransformer implements ObservableTransformer {
    private final BaseFragment fragment;

    private FragmentLifecycleTransformer(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public static ObservableTransformer create(BaseFragment fragment) {
        return new FragmentLifecycleTransformer(fragment);
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return upstream.compose(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(ObservableTransformers.<Object>ioScheduler())
                .compose(ObservableTransformers.wrapperTransformer());
    }
}
