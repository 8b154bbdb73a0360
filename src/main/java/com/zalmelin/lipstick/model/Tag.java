/*
 * Unlike a book, a tag has an int id; both fields are read-only.
 */
package com.zalmelin.lipstick.model;

/**
 * A category or a sub-tag of one.
 */
public class Tag {
    private int _id;
    private String name;

    public int get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }
}
