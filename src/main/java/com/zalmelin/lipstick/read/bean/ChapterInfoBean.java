/*
 * Carries one chapter's text in content, which stays null until filled.
 */
package com.zalmelin.lipstick.read.bean;

/**
 * The text of one chapter.
 */
public class ChapterInfoBean {
    private String content;

    public String getContent() {
        return content;
    }
}
