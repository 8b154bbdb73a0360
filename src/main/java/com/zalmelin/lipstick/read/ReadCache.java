/*
 * Holds pages already split from chapters in one process-wide map, keyed by strings the callers
 * build. Every access locks the single instance, so callers on different threads all see the same
 * map.
 */
package com.zalmelin.lipstick.read;

import com.zalmelin.lipstick.read.page.PageItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chapters already split into pages while a book is open, by chapter and page size; emptied when
 * the reader closes.
 */
public class ReadCache {

    private static final ReadCache instance = new ReadCache();
    /**
     * Putting a key twice keeps only the last list. get returns null for a key never put, and for
     * every key after clear.
     */
    private final Map<String, List<PageItem>> pages = new HashMap<>();

    public static ReadCache getInstance() {
        return instance;
    }

    public synchronized List<PageItem> get(String key) {
        return pages.get(key);
    }

    public synchronized void put(String key, List<PageItem> pageList) {
        pages.put(key, pageList);
    }

    public synchronized void clear() {
        pages.clear();
    }
}
