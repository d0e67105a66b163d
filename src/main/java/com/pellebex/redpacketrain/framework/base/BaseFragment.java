/*
 * Sets up every fragment of the app: it captures context and activity in onCreate, keeps a
 * BehaviorSubject of FragmentEvent for RxLifecycle binding and uses slide animations. When its
 * view is destroyed it releases the ButterKnife bindings, emits DESTROY_VIEW and clears the
 * LocationHelper callback.
 */
package com.pellebex.redpacketrain.framework.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.Unbinder;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.utils.LocationHelper;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseFragment extends SupportFragment {

    /**
     * Set in onCreate from getActivity and getContext and not refreshed afterwards.
     */
    public Activity activity;
    public Context context;
    protected Unbinder unbinder;

    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        activity = getActivity();
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    /**
     * Default hooks: lazy loading is off and onLazyLoad does nothing until a subclass overrides
     * them.
     */
    public boolean isLazyEnabled() {
        return false;
    }

    public void onLazyLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null unless a subclass stores the result of ButterKnife.bind, as the
        // RecyclerView bases do.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Only CREATE and DESTROY_VIEW are emitted, so bindUntilEvent can end a stream only on
        // those two events; streams bound to DESTROY_VIEW end here.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        LocationHelper.getInstance().clearCallback();
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator(R.anim.slide_in_left,
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_out_right);
    }

    /**
     * Delegates to the host activity, which must be a BaseActivity; activity is set in onCreate,
     * so calling before it fails.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        ((BaseActivity) activity).setBackgroundAlpha(bgAlpha);
    }
}
