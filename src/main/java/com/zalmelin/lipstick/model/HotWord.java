/*
 * Keeps only the word's text, with a getter and no setter.
 */
package com.zalmelin.lipstick.model;

/**
 * A word many people search for.
 */
public class HotWord {
    private String name;

    public String getName() {
        return name;
    }
}
