/*
 * Sets up every activity of the app: on create it applies the slide transition (skipped for
 * MainActivity), paints the status bar black, registers the activity with ActivityStack and emits
 * CREATE on a BehaviorSubject. On destroy it pops the activity, emits DESTROY and clears the
 * LocationHelper callback. Rx streams composed with bindUntilEvent end when the subject emits the
 * chosen event. setBackgroundAlpha fades the window alpha over about 500 ms and stops early if the
 * activity is destroyed.
 */
package com.pellebex.redpacketrain.framework.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.utils.LocationHelper;
import com.pellebex.redpacketrain.module.main.view.MainActivity;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity extends SupportActivity {

    /**
     * Both this field and context are set to this in onCreate and are null before it.
     */
    protected Activity activity;
    public Context context;
    /**
     * Holds the fade currently running from setBackgroundAlpha, so a new call can dispose it
     * first.
     */
    private io.reactivex.disposables.Disposable disposable;

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // MainActivity keeps the default transition; every other activity applies the slide pair
        // here on opening and again in finish.
        if (!(this instanceof MainActivity)) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;

        setStatusBarColor2(Color.BLACK);
        // Pushed here and popped in onDestroy, so each activity sits in the stack between these
        // two callbacks.
        ActivityStack.getInstance().push(this);
        // CREATE is emitted once setup is done; being a BehaviorSubject, later subscribers still
        // receive it as the latest event.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition override follows super.finish(), the order the platform needs for it to
        // take effect on closing.
        if (!(this instanceof MainActivity)) {
            overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Every call resets the configuration to defaults before returning, so settings such as
        // the user's font scale fall back to the default (fontScale 1) for everything this
        // activity loads.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().pop(this);
        // Ends every stream bound with bindUntilEvent(DESTROY), including a fade still running
        // from setBackgroundAlpha.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        LocationHelper.getInstance().clearCallback();
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // Only CREATE and DESTROY are ever emitted on the subject, so binding to any other
        // ActivityEvent never ends the stream.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setStatusBarColor2(@ColorInt int statusBarColor) {
        // Status bar colouring exists from Lollipop (API 21) on; older versions keep the default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (window != null) {
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(statusBarColor);
            }
        }
    }

    public void setBackgroundAlpha(final float targetAlpha) {
        // Dispose the previous fade first so two intervals never write the window alpha at the
        // same time.
        if (disposable != null) {
            disposable.dispose();
        }
        final WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // Start from the window's current alpha, so a fade restarted midway continues from where
        // the last one stopped.
        final float alpha = params.alpha;
        // interval plus take(50) gives 50 ticks 10 ms apart, about 500 ms in all; each tick is
        // applied on the main thread by WindowAlphaConsumer.
        disposable = Observable.interval(10, TimeUnit.MILLISECONDS)
                .take(50)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(WindowAlphaConsumer.create(this,params, alpha, targetAlpha));
    }
}
