/*
 * Sets the decor view's system UI flags for four states: immersive full screen, bars shown over
 * full-screen content, bars shown with the layout kept beside the navigation bar, and the plain
 * state. Each method replaces the whole flag set rather than adding to it, so the last call alone
 * decides the state.
 */
package com.zalmelin.lipstick.read.utils;

import android.app.Activity;
import android.view.View;

/**
 * Shows and hides the status and navigation bars over a full-screen layout.
 */
public class SystemUiUtils {

    /**
     * Every state built from LAYOUT_FULL lays content out behind both bars. Showing or hiding the
     * bars therefore never resizes the content.
     */
    private static final int LAYOUT_FULL = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    public static void hideSystemUi(Activity activity) {
        // IMMERSIVE_STICKY lets a swipe bring the bars back for a moment, and the system then
        // hides them again without telling the app.
        setFlags(activity, LAYOUT_FULL | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** Bars shown over the content, which keeps its full-screen layout. */
    public static void showSystemUi(Activity activity) {
        setFlags(activity, LAYOUT_FULL);
    }

    /** Back to the window's plain state. */
    public static void resetSystemUi(Activity activity) {
        // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every flag, including the layout flags.
        setFlags(activity, View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /** Bars shown, content laid out beside the navigation bar. */
    public static void restoreSystemUi(Activity activity) {
        // LAYOUT_HIDE_NAVIGATION is left out here, so unlike showSystemUi the content stops at the
        // navigation bar.
        setFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    private static void setFlags(Activity activity, int flags) {
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
