/*
 * Converts dp to whole pixels from the system display density, with no Context needed.
 */
package com.zalmelin.common.util;

import android.content.res.Resources;

/**
 * dp to pixels at the screen's density.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5, so
        // 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
