/*
 * Listens on the event bus for one WikisFragment and copies the integer content of key-1 events
 * into that fragment's selectedTypeId. Null events and other keys are ignored.
 */
package com.pellebex.redpacketrain.module.info.wiki.view;

import com.pellebex.redpacketrain.bean.RxEvent;

import io.reactivex.functions.Consumer;

final class RxEventConsumer implements Consumer {
    private final WikisFragment fragment;

    private RxEventConsumer(WikisFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the plain Consumer type, so callers never depend on this package-private class.
     */
    public static Consumer create(WikisFragment fragment) {
        return new RxEventConsumer(fragment);
    }

    @Override
    public void accept(Object o) throws Exception {
        RxEvent<Integer> event = (RxEvent<Integer>) o;
        if (null != event && 1 == event.getKey()) {
            fragment.selectedTypeId = event.getContent();
        }
    }
}
