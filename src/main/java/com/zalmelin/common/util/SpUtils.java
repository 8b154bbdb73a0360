/*
 * Wraps the default SharedPreferences for string reads and writes. Each getDefaultInstance call
 * makes a new wrapper over the framework's one preferences object, so wrappers hold no separate
 * state.
 */
package com.zalmelin.common.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * String values kept in the app's default SharedPreferences.
 */
public class SpUtils {

    private final SharedPreferences preferences;

    private SpUtils(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Over the app's default preferences, which the framework keeps loaded.
     */
    public static SpUtils getDefaultInstance() {
        return new SpUtils(PreferenceManager.getDefaultSharedPreferences(Utils.getApp()));
    }

    /**
     * "" when the key is not stored.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    /**
     * A null value removes the key.
     */
    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        preferences.edit().putString(key, value).apply();
    }
}
