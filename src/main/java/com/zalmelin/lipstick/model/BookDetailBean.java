/*
 * A read-only pair; both fields have getters only, and on_bookshelf stays false if never assigned.
 */
package com.zalmelin.lipstick.model;

/**
 * A book with whether it is on the asking user's shelf.
 */
public class BookDetailBean {
    private Book book;
    private boolean on_bookshelf;

    public Book getBook() {
        return book;
    }

    public boolean getOn_bookshelf() {
        return on_bookshelf;
    }
}
