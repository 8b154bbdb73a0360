/*
 * Each field has a setter and no getter, so the object is filled and then handed off whole; type
 * stays 0 until set.
 */
package com.zalmelin.lipstick.model.post;

/**
 * Body of a chapter error report; type is the kind of error the reader picked.
 */
public class ReportChapterBean {
    private String book_id;
    private String chapter_id;
    private int type;

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
