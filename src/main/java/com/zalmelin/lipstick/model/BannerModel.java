/*
 * Read-only from outside: the fields have getters but no setters or constructor arguments.
 */
package com.zalmelin.lipstick.model;

/**
 * A banner: its picture and the link a tap opens.
 */
public class BannerModel {
    private String cover;
    private String click_url;

    public String getCover() {
        return cover;
    }

    public String getClick_url() {
        return click_url;
    }
}
