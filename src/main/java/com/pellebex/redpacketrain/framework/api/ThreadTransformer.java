/*
 * Threading step of the request pipeline. Subscription and upstream work, such as the HTTP call,
 * run on RxJava's I/O pool, while later operators and the observer's callbacks run on the Android
 * main thread, where views may be touched. One stateless instance serves every stream.
 */
package com.pellebex.redpacketrain.framework.api;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class ThreadTransformer implements ObservableTransformer {

    private static final ThreadTransformer INSTANCE = new ThreadTransformer();

    private ThreadTransformer() {
    }

    public static ObservableTransformer getInstance() {
        return INSTANCE;
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
