/*
 * Filled through setters before sending. reading has a setter but no getter, and it stays false
 * unless the caller sets it.
 */
package com.zalmelin.lipstick.model.post;

/**
 * Body of add-to-shelf and of a reading position report: the book, the chapter open in it and
 * whether it is being read.
 */
public class BookShelfAddBean {
    private String book_id;
    private String chapter_id;
    private boolean reading;

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setReading(boolean reading) {
        this.reading = reading;
    }
}
