/*
 * Reads the system brightness mode and level, and overrides brightness for a single activity's
 * window only. A value set here changes no system setting. setBrightness maps 0..255 onto the
 * window's 0..1 scale, and setAutoBrightness removes the override.
 */
package com.zalmelin.lipstick.read.utils;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * The system's brightness setting and this window's own brightness (0..255).
 */
public class BrightnessUtils {

    public static boolean isAutoBrightness(Activity activity) {
        // If the mode setting can't be read, it defaults to manual, so the result is false.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    public static int getSystemBrightness(Activity activity) {
        // If the setting is absent, full brightness (255) is assumed.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    public static void setBrightness(Activity activity, int brightness) {
        // The input is clamped to 1..255 and then scaled, so 0 gives 1/255 ≈ 0.004 and 300 gives
        // 1.0. The value saved by ReadSettings.saveBrightness is stored unclamped and only clamped
        // here.
        setWindowBrightness(activity, Math.max(1, Math.min(255, brightness)) / 255f);
    }

    /**
     * The window follows the system's brightness again.
     */
    public static void setAutoBrightness(Activity activity) {
        setWindowBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    private static void setWindowBrightness(Activity activity, float value) {
        // The window applies a change only when the modified LayoutParams are set back, so the
        // get-modify-set order is needed.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = value;
        activity.getWindow().setAttributes(lp);
    }
}
