package com.zalmelin.lipstick.read.bean;

/**
 * A chapter of a book's table of contents.
 */
public class BookChapterBean {
    private String _id;
    private String name;
    private String book_id;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }
}
