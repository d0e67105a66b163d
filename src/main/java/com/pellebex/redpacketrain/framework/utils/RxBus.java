/*
 * A process-wide event bus with sticky replay. postSticky stores the event as the latest of its
 * exact class and then publishes it. observe emits that stored event first, then every later post
 * of the type.
 */
package com.pellebex.redpacketrain.framework.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线，粘性事件：订阅时先收到该类型最近一次发送的事件
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();

    /**
     * Serializing the subject lets posts come from several threads at once.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

    private RxBus() {
    }

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void postSticky(Object event) {
        stickyEvents.put(event.getClass(), event);
        bus.onNext(event);
    }

    public <T> Observable<T> observe(Class<T> type) {
        // The sticky event is read when observe is called, not when it is subscribed. The lookup
        // uses the exact class, while ofType also passes subclasses.
        Object event = stickyEvents.get(type);
        Observable<T> events = bus.ofType(type);
        return event == null ? events : events.startWith(type.cast(event));
    }
}
