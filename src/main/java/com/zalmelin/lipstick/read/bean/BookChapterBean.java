package com.zalmelin.lipstick.read.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A chapter of a book's table of contents; the reader keeps a book's list in the database.
 */
@Entity
public class BookChapterBean {
    @Id
    private String _id;
    private String name;
    private String book_id;

    @Generated
    public BookChapterBean(String _id, String name, String book_id) {
        this._id = _id;
        this.name = name;
        this.book_id = book_id;
    }

    @Generated
    public BookChapterBean() {
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setName(String name) {
        this.name = name;
    }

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
