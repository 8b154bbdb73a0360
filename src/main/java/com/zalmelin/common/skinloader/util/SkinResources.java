/*
 * Reads drawables and colours from the active skin's resource manager and falls back to the app's
 * own resources when that lookup throws. It also formats colours as #AARRGGBB strings.
 */
package com.zalmelin.common.skinloader.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.zalmelin.common.skinloader.SkinLoader;
import com.zalmelin.common.util.Utils;

public class SkinResources {

    /**
     * The passed context is used only for the fallback; getColor falls back to the application
     * context instead.
     */
    public static Drawable getDrawable(Context context, int id) {
        try {
            return SkinLoader.getSkinManager().getResourceManager().getDrawable(id);
        } catch (Exception e) {
            return context.getResources().getDrawable(id);
        }
    }

    public static int getColor(int id) {
        try {
            return SkinLoader.getSkinManager().getResourceManager().getColor(id);
        } catch (Exception e) {
            return Utils.getAppContext().getResources().getColor(id);
        }
    }

    public static String getColorHex(int id) {
        try {
            int color = SkinLoader.getSkinManager().getResourceManager().getColor(id);
            return toHex(color);
        } catch (Exception e) {
            return toHex(Utils.getAppContext().getResources().getColor(id));
        }
    }

    /**
     * Splits the colour into alpha, red, green and blue and left-pads each to two lowercase hex
     * digits; for example, 0xFF0A80C0 gives ff, a→0a, 80 and c0, so the result is "#ff0a80c0".
     */
    public static String toHex(int color) {

        String A, R, G, B;
        int sA, sR, sG, sB;
        sA = Color.alpha(color);
        sR = Color.red(color);
        sG = Color.green(color);
        sB = Color.blue(color);

        A = Integer.toHexString(sA);
        R = Integer.toHexString(sR);
        G = Integer.toHexString(sG);
        B = Integer.toHexString(sB);

        if (A.length() == 1) {
            A = "0" + A;
        }

        if (R.length() == 1) {
            R = "0" + R;
        }

        if (G.length() == 1) {
            G = "0" + G;
        }

        if (B.length() == 1) {
            B = "0" + B;
        }
        return "#" + A + R + G + B;
    }
}
