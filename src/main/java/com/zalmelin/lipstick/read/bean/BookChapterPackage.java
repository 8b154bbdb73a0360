/*
 * Wraps a chapter list in items, which stays null until the field is filled.
 */
package com.zalmelin.lipstick.read.bean;

import java.util.List;

/**
 * A book's chapter list as the server sends it.
 */
public class BookChapterPackage {
    private List<BookChapterBean> items;

    public List<BookChapterBean> getItems() {
        return items;
    }
}
