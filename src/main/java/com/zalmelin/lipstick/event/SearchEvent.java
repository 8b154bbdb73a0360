/*
 * Immutable, so an instance kept for later readers cannot change between them.
 */
package com.zalmelin.lipstick.event;

/**
 * The word SearchActivity searches for, posted sticky for the results fragment.
 */
public class SearchEvent {

    private final String keyWord;

    public SearchEvent(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
