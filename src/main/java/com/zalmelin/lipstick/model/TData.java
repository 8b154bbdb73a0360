/*
 * Generic wrapper whose data accessors read and write the items field.
 */
package com.zalmelin.lipstick.model;

public class TData<T> {

    private T items;
    private int total;

    public T getData() {
        return items;
    }

    public void setData(T data) {
        this.items = data;
    }
}
