/*
 * Converts pixels to sp from the system's scaled density.
 */
package com.zalmelin.common.util;

import android.content.res.Resources;

/**
 * Pixels to sp at the screen's font scale.
 */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    public static float pxToSp(float px) {
        // There is no rounding: 42px at a scaled density of 3.0 gives 14.0sp.
        return px / Resources.getSystem().getDisplayMetrics().scaledDensity;
    }
}
