package com.zalmelin.common.skinloader.base.observer;

/**
 * Marks a type that observes skin changes of T.
 */
public interface SkinObserver<T> {
}
