/*
 * Map-backed cache whose reference mode is fixed at construction: strong values are stored
 * directly, and soft ones are wrapped in a SoftReference on each put.
 */
package com.zalmelin.common.skinloader.base.utils;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds values strongly, or through soft references that the VM may clear under memory pressure.
 */
public class SkinCache<K, V> {

    private final boolean strongRefs;
    private final Map<K, Object> map = new HashMap<>();

    public SkinCache(boolean strongRefs) {
        this.strongRefs = strongRefs;
    }

    @SuppressWarnings("unchecked")
    public V get(K key) {
        Object value = map.get(key);
        // A collected value reads as null, just like a missing key.
        return (V) (value instanceof SoftReference ? ((SoftReference<?>) value).get() : value);
    }

    public void put(K key, V value) {
        map.put(key, strongRefs ? value : new SoftReference<>(value));
    }
}
