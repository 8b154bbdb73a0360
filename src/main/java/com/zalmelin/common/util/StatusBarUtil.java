/*
 * Sets an Activity's window flags and system UI bits to style its status bar. setStatusBarColor
 * and its alias setColor turn the immersive state on first: the window uses its status bar colour
 * only while it draws the bar background and is not translucent. setTranslucent sets the opposite
 * flag, so calling it after a colour undoes that setup. Each method checks the API level itself.
 * activity must not be null on the versions where a method acts.
 */
package com.zalmelin.common.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon mode. Colours need API 21, dark icons on a light bar API 23; on older
 * systems those calls do nothing.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * On: the app draws the status bar background itself, so its colour can be set. Off: the
     * system draws it again.
     */
    public static void setImmersive(Activity activity, boolean immersive) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Cleared in both branches, so turning immersive off also leaves the bar not
            // translucent.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (immersive) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
        }
    }

    /**
     * Light mode: dark icons and text, for a light status bar.
     */
    public static void setLightMode(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // Reads the flags, changes one bit and writes them back, so other visibility flags
            // such as fullscreen stay as they were.
            int flags = decor.getSystemUiVisibility();
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Without this step the colour has no effect while the theme keeps the bar
            // translucent.
            setImmersive(activity, true);
            activity.getWindow().setStatusBarColor(color);
        }
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    /**
     * Translucent: the system draws a see-through status bar over the content.
     */
    public static void setTranslucent(Activity activity, boolean translucent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (translucent) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }
}
