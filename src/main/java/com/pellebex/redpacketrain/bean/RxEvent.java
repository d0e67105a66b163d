/*
 * Immutable pairing of an int key and a payload of type T, both fixed by the constructor. The
 * content may be null.
 */
package com.pellebex.redpacketrain.bean;

/**
 * RxBus 事件: key 区分事件, content 为携带的内容
 */
public class RxEvent<T> {
    private int key;
    private T content;

    public RxEvent(int key, T content) {
        this.key = key;
        this.content = content;
    }

    public int getKey() {
        return key;
    }

    public T getContent() {
        return content;
    }
}
