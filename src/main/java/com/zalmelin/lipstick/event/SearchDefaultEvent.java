/*
 * Immutable: the word is set once in the constructor and only read afterward, so every subscriber
 * sees the same value.
 */
package com.zalmelin.lipstick.event;

/**
 * A hot or history word tapped in SearchDefaultFragment, for SearchActivity to search.
 */
public class SearchDefaultEvent {

    private final String keyWord;

    public SearchDefaultEvent(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
