/*
 * An int count that stays zero until assigned; there is no setter.
 */
package com.zalmelin.lipstick.model;

/**
 * Seconds the user has read today.
 */
public class BookShelfTimeBean {
    private int duration;

    public int getDuration() {
        return duration;
    }
}
