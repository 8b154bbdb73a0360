/*
 * Singleton over string SharedPreferences. prefs() fetches the file through Utils.getAppContext()
 * on every call, so this class holds no context of its own.
 */
package com.zalmelin.common.skinloader.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalmelin.common.util.Utils;

/**
 * The skin engine's preferences, kept in the app's "skin" SharedPreferences.
 */
public class PreferenceStore {

    private static final PreferenceStore INSTANCE = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return Utils.getAppContext().getSharedPreferences("skin", Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public void putString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a getString
        // right after sees the new value.
        prefs().edit().putString(key, value).apply();
    }
}
