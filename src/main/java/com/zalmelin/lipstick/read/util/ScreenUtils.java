/*
 * Static helpers that turn dp and sp into pixels and read the status and navigation bar heights.
 * Every call reads the application's current DisplayMetrics, so results follow density and
 * font-scale changes. Bar heights come from the platform's own dimension resources.
 */
package com.zalmelin.lipstick.read.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.zalmelin.common.util.Utils;

/**
 * Sizes of the screen and its system bars, and dp/sp to px.
 */
public class ScreenUtils {

    public static DisplayMetrics getDisplayMetrics() {
        return Utils.getApp().getResources().getDisplayMetrics();
    }

    public static int dpToPx(float dp) {
        // applyDimension returns a float and the cast truncates it. At density 1.5, for example,
        // 3dp gives 4.5 and then 4px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics());
    }

    public static int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics());
    }

    public static int getStatusBarHeight() {
        return systemDimen("status_bar_height");
    }

    public static int getNavigationBarHeight() {
        return systemDimen("navigation_bar_height");
    }

    private static int systemDimen(String name) {
        Resources res = Utils.getApp().getResources();
        // getIdentifier returns 0 when the platform defines no such dimen. In that case the height
        // is reported as 0 instead of throwing.
        int id = res.getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
