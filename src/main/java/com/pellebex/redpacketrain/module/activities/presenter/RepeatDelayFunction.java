package com.pellebex.redpacketrain.module.activities.presenter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

// Resubscribes one minute after each completion, so the winner list is polled periodically
final class RepeatDelayFunction implements Function {

    /**
     * A single shared instance is enough because apply keeps no state.
     */
    private static final RepeatDelayFunction instance = new RepeatDelayFunction();

    private RepeatDelayFunction() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // o is the stream of completion signals. Delaying each one by a minute pushes the matching
        // resubscription back by the same amount.
        return ((Observable) o).delay(1, TimeUnit.MINUTES);
    }
}
