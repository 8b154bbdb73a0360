/*
 * A mutable request body filled through setters, with a getter for every field. The ints duration,
 * clicks and coin start at 0 and stay 0 unless set, and the two id strings stay null until set.
 */
package com.zalmelin.lipstick.model.post;

/**
 * Body of a reading-time report: seconds read and page turns in a chapter.
 */
public class ReadDurationBean {
    private String book_id;
    private String chapter_id;
    private int duration;
    private int clicks;
    private int coin;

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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getClicks() {
        return clicks;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
