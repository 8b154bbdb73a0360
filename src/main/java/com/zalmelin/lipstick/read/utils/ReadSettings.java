/*
 * Persists the reader's settings in a private SharedPreferences file named "read_settings". The
 * singleton holds no fields of its own. Every getter reads the file afresh and every setter writes
 * through with apply(), so any two callers always see the same values. BOOK_CACHE_PATH is computed
 * when the class loads, so Utils.getApp() must already be available before this class is first
 * touched.
 */
package com.zalmelin.lipstick.read.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalmelin.common.util.Utils;
import com.zalmelin.lipstick.read.page.PageMode;
import com.zalmelin.lipstick.read.page.ReadTheme;

import java.io.File;

/**
 * The reader's settings, kept in their own preferences: font size (sp), page mode, background,
 * brightness, night mode, volume-key turning and full screen.
 */
public class ReadSettings {

    /** Where chapter texts are kept: BOOK_CACHE_PATH + bookId + "/" + title + ".nb". */
    public static String BOOK_CACHE_PATH = Utils.getApp().getFilesDir() + File.separator + "book_cache" + File.separator;

    private static final String TEXT_SIZE = "text_size";
    private static final String PAGE_MODE = "page_mode";
    private static final String READ_THEME = "read_theme";
    private static final String BRIGHTNESS = "brightness";
    private static final String AUTO_BRIGHTNESS = "auto_brightness";
    private static final String NIGHT_MODE = "night_mode";
    private static final String VOLUME_KEY_TURN = "volume_key_turn";
    private static final String FULL_SCREEN = "full_screen";

    /**
     * The field is volatile so that the double-checked locking in getInstance never hands out a
     * partly built instance.
     */
    private static volatile ReadSettings instance;

    private ReadSettings() {
    }

    public static ReadSettings getInstance() {
        if (instance == null) {
            synchronized (ReadSettings.class) {
                if (instance == null) {
                    instance = new ReadSettings();
                }
            }
        }
        return instance;
    }

    /**
     * The file is looked up on each call. Android caches the SharedPreferences object per name, so
     * repeated calls return the same one.
     */
    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("read_settings", Context.MODE_PRIVATE);
    }

    public int getTextSize() {
        // The default text size is 18sp when nothing has been saved.
        return prefs().getInt(TEXT_SIZE, 18);
    }

    public void setTextSize(int sp) {
        // apply() updates memory at once and writes to disk in the background, so a getter called
        // straight after this already sees the new value.
        prefs().edit().putInt(TEXT_SIZE, sp).apply();
    }

    public PageMode getPageMode() {
        // The stored value is the enum's name. A name that matches no PageMode constant makes
        // valueOf throw IllegalArgumentException.
        return PageMode.valueOf(prefs().getString(PAGE_MODE, PageMode.SIMULATION.name()));
    }

    public void setPageMode(PageMode mode) {
        prefs().edit().putString(PAGE_MODE, mode.name()).apply();
    }

    public ReadTheme getReadTheme() {
        // The default is BG_0. As with the page mode, an unmatched stored name throws from
        // valueOf.
        return ReadTheme.valueOf(prefs().getString(READ_THEME, ReadTheme.BG_0.name()));
    }

    public void setReadTheme(ReadTheme theme) {
        prefs().edit().putString(READ_THEME, theme.name()).apply();
    }

    public int getBrightness() {
        // The default is 160 on the 0..255 scale that BrightnessUtils.setBrightness expects.
        return prefs().getInt(BRIGHTNESS, 160);
    }

    public void saveBrightness(int brightness) {
        prefs().edit().putInt(BRIGHTNESS, brightness).apply();
    }

    public boolean isAutoBrightness() {
        // Auto brightness is on by default, so the window follows the system until the user picks
        // a level.
        return prefs().getBoolean(AUTO_BRIGHTNESS, true);
    }

    public void setAutoBrightness(boolean auto) {
        prefs().edit().putBoolean(AUTO_BRIGHTNESS, auto).apply();
    }

    public boolean isNightMode() {
        return prefs().getBoolean(NIGHT_MODE, false);
    }

    public void setNightMode(boolean nightMode) {
        prefs().edit().putBoolean(NIGHT_MODE, nightMode).apply();
    }

    public boolean isVolumeKeyTurn() {
        return prefs().getBoolean(VOLUME_KEY_TURN, false);
    }

    public boolean isFullScreen() {
        return prefs().getBoolean(FULL_SCREEN, false);
    }
}
