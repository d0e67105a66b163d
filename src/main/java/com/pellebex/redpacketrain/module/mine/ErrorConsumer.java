/*
 * Shared, stateless RxJava error callback that swallows every failure from the order-count
 * request, so a failed load leaves the badges unchanged.
 */
package com.pellebex.redpacketrain.module.mine;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer {
    private static final ErrorConsumer instance = new ErrorConsumer();

    private ErrorConsumer() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        // errors while loading the order counts are ignored
    }
}
