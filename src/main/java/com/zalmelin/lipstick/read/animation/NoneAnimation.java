/*
 * Turns pages with no scroll. startAnimation stops the run at once and reports the end, so draw
 * always takes the static path.
 */
package com.zalmelin.lipstick.read.animation;

import android.graphics.Canvas;
import android.view.View;

/**
 * A turn without movement: the page changes at once.
 */
public class NoneAnimation extends BitmapAnimation {

    public NoneAnimation(int screenWidth, int screenHeight, View view, AnimationListener listener) {
        super(screenWidth, screenHeight, view, listener);
    }

    @Override
    public void drawPage(Canvas canvas) {
        drawStatic(canvas);
    }

    @Override
    public void drawStatic(Canvas canvas) {
        // Shows mCurrentBitmap while isCancelled is set, so a taken-back turn shows the page left
        // even before settle swaps the bitmaps.
        canvas.drawBitmap(isCancelled ? mCurrentBitmap : mNextBitmap, 0, 0, null);
    }

    @Override
    public void startAnimation() {
        super.startAnimation();
        isRunning = false;
        mListener.end();
    }
}
