/*
 * Reading themes, each pairing a font colour resource with a background colour resource.
 */
package com.zalmelin.lipstick.read.page;

import android.support.annotation.ColorRes;

import com.zalmelin.lipstick.R;


public enum ReadTheme {

   BG_0(R.color.color_3a3d40, R.color.color_ffffff),

    BG_1(R.color.color_3a3d40, R.color.color_c0d0c0),

    NIGHT(R.color.color_707376, R.color.color_e0e5e8_1a1a1a_night);

    private int fontColor;
    private int bgColor;

    /**
     * Both values are colour resource ids, not resolved colours, so callers must resolve them
     * through resources.
     */
    ReadTheme(@ColorRes int fontColor, @ColorRes int bgColor) {
        this.fontColor = fontColor;
        this.bgColor = bgColor;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getBgColor() {
        return bgColor;
    }
}
