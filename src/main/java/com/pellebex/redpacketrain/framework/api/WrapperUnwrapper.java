/*
 * Turns one Wrapper into a one-item Observable of its data or into an error Observable. Status 1
 * emits the data when it is non-null and not an empty Iterable; status 1 with an empty list, for
 * example, becomes a NullPointerException error. Status -1 becomes NotLoginException, and any
 * other status becomes an ApiException with the server message.
 */
package com.pellebex.redpacketrain.framework.api;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 返回结果的处理类
 */

final class WrapperUnwrapper implements Function {

    private static final WrapperUnwrapper INSTANCE = new WrapperUnwrapper();

    private WrapperUnwrapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object wrapper) throws Exception {
        Wrapper w = (Wrapper) wrapper;

        Observable<Object> ob;
        if (w.getStatus() == 1) {
            Object data = w.getData();
            // && binds tighter than ||, so the emptiness check applies only to Iterable data; an
            // empty array or map still passes.
            if (data == null || data instanceof Iterable && !((Iterable) data).iterator().hasNext()) {
                ob = Observable.error(new NullPointerException("数据源返回的数据为空"));
            } else {
                ob = Observable.just(data);
            }

        } else if (w.getStatus() == -1) {
            ob = Observable.error(new NotLoginException());
        } else {
            ob = Observable.error(new ApiException(w.getMsg()));
        }
        return ob;
    }
}
