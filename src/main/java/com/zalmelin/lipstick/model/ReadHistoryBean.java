/*
 * The chapter reuses the database chapter bean, so it has the same fields as a stored chapter. All
 * three fields are read-only.
 */
package com.zalmelin.lipstick.model;

import com.zalmelin.lipstick.read.bean.BookChapterBean;

/**
 * One entry of the reading history: the book and the chapter last read in it.
 */
public class ReadHistoryBean {
    private String _id;
    private Book book;
    private BookChapterBean chapter;

    public String get_id() {
        return _id;
    }

    public Book getBook() {
        return book;
    }

    public BookChapterBean getChapter() {
        return chapter;
    }
}
