/*
 * Shared text helpers for the reader. Every method is static and keeps no state. Null input
 * becomes "". Resource lookups go through the application context from Utils.getApp().
 */
package com.zalmelin.lipstick.read.util;

import android.content.Context;

import com.zalmelin.common.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * String helpers of the reader and the routes: dates, resource strings, titles, null-safe text.
 */
public class DateFormatter {

    public static String format(long millis, String pattern) {
        // A new formatter is built on each call, in the device's default locale, so no formatter
        // instance is shared between callers.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The key a version name stands under (the name itself, "" for none).
     */
    public static String format(String versionName) {
        // A null name gives "", the same key as an empty name.
        return nonNull(versionName);
    }

    public static String nonNull(String s) {
        return s == null ? "" : s;
    }

    public static String getString(int resId) {
        // This resolves against the application context, so the string follows the app's current
        // configuration rather than any one activity's.
        return Utils.getApp().getString(resId);
    }

    /**
     * A chapter title as shown: without the blanks around it.
     */
    public static String formatTitle(String title, Context context) {
        // A null title becomes "" before trimming, so the result is never null.
        return nonNull(title).trim();
    }
}
