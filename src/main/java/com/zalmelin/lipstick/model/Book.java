/*
 * A server book record with read-only fields plus one mutable flag. getModules returns the stored
 * list itself, and ModulesBean nests the sub-tags, giving a two-level shape of category, then
 * sub-tag.
 */
package com.zalmelin.lipstick.model;

import java.util.List;

/**
 * A book as the server sends it. isCheck is the shelf manager's selection and never comes from the
 * server.
 */
public class Book {
    private String _id;
    private String name;
    private String author;
    private String cover;
    private String summary;
    /** 1 = finished, 0 = still being written. */
    private int fullflag;
    private List<ModulesBean> modules;
    /**
     * The only field with a setter; it defaults to false, so a new book starts unselected.
     */
    private boolean isCheck;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getCover() {
        return cover;
    }

    public String getSummary() {
        return summary;
    }

    public int getFullflag() {
        return fullflag;
    }

    public List<ModulesBean> getModules() {
        return modules;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * A category of the book with the sub-tags the book carries in it.
     */
    public static class ModulesBean {
        private String name;
        /**
         * Each entry is a Tag, the same type used for top-level categories.
         */
        private List<Tag> sub_modules;

        public String getName() {
            return name;
        }

        public List<Tag> getSub_modules() {
            return sub_modules;
        }
    }
}
