/*
 * Typed entry points to the raw transformers of this package. The threading and unwrapping
 * transformers are shared stateless singletons returned through unchecked generic casts. Each
 * lifecycleTransformer call builds a new transformer tied to the given activity or fragment, and
 * that transformer already includes threading and unwrapping, so callers compose only that one.
 */
package com.pellebex.redpacketrain.framework.api;

import com.pellebex.redpacketrain.framework.base.BaseActivity;
import com.pellebex.redpacketrain.framework.base.BaseFragment;

import io.reactivex.ObservableTransformer;

public class ObservableTransformers {
    public static <T> ObservableTransformer<T, T> ioScheduler() {
        return ThreadTransformer.getInstance();
    }

    public static <T> ObservableTransformer<Wrapper<T>, T> wrapperTransformer() {
        return WrapperFlatMapper.getInstance();
    }

    public static <T> ObservableTransformer<Wrapper<T>, T> lifecycleTransformer(BaseActivity activity) {
        return ActivityLifecycleTransformer.create(activity);
    }

    public static <T> ObservableTransformer<Wrapper<T>, T> lifecycleTransformer(BaseFragment fragment) {
        return FragmentLifecycleTransformer.create(fragment);
    }
}
