/*
 * Immutable pair of an int code and a payload of type T; the one-argument constructor leaves the
 * payload null.
 */
package com.zalmelin.common.base.event;

/**
 * An EventBus event: a code and an optional payload.
 */
public class Event<T> {
    private final int code;
    private final T data;

    public Event(int code) {
        this(code, null);
    }

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
