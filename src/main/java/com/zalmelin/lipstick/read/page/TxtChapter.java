/*
 * Holds one chapter's order, book id, name and id as public fields. getTitle and setTitle both use
 * name, and getId returns _id, so a title and a name are the same field.
 */
package com.zalmelin.lipstick.read.page;

/**
 * A chapter as the reader and the chapter lists hold it. The title is the chapter's name and the
 * id its _id, so the server's chapter JSON and the fields PageFactory fills mean the same.
 */
public class TxtChapter {
    public int order;
    public String book_id;
    public String name;
    public String _id;

    public String getId() {
        return _id;
    }

    public String getTitle() {
        return name;
    }

    public void setTitle(String title) {
        name = title;
    }
}
