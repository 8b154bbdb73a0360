/*
 * A section carries an int id, a title and its books; getBooks returns the stored list, not a
 * copy.
 */
package com.zalmelin.lipstick.model;

import java.util.List;

/**
 * One section of the trending feed with its books.
 */
public class TrendingItemBean {
    private int _id;
    private String name;
    private List<Book> books;

    public int get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public List<Book> getBooks() {
        return books;
    }
}
