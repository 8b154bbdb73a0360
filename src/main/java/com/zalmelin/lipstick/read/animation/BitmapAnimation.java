/*
 * Keeps two full-screen bitmaps that swap roles at each turn: the new page is drawn into the next
 * bitmap. When a turn is taken back, settle swaps them again once the finishing scroll has
 * stopped.
 */
package com.zalmelin.lipstick.read.animation;

import android.graphics.Bitmap;
import android.view.View;

/**
 * A turn between two whole-page bitmaps: the page being left (current) and the page turned to
 * (next), which is also the page shown at rest.
 */
public abstract class BitmapAnimation extends PageAnimation {

    protected Bitmap mCurrentBitmap;
    protected Bitmap mNextBitmap;

    public BitmapAnimation(int screenWidth, int screenHeight, View view, AnimationListener listener) {
        super(screenWidth, screenHeight, view, listener);
        // ARGB_8888 uses four bytes a pixel, so on a 1080×1920 view each bitmap takes about 8.3
        // MB.
        mCurrentBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        mNextBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
    }

    /** The page shown becomes the one left; the next page is then drawn into the other bitmap. */
    public void changePage() {
        Bitmap bitmap = mCurrentBitmap;
        mCurrentBitmap = mNextBitmap;
        mNextBitmap = bitmap;
    }

    @Override
    public void scrollAnim() {
        super.scrollAnim();
        settle();
    }

    @Override
    public void abortAnim() {
        super.abortAnim();
        settle();
    }

    /** After a turn taken back, the page left is the one shown at rest again. */
    private void settle() {
        // Runs only after the scroll has stopped. Clearing isCancelled first means a second call
        // does not swap the bitmaps back.
        if (!isRunning && isCancelled) {
            isCancelled = false;
            changePage();
        }
    }

    @Override
    public Bitmap getNextBitmap() {
        return mNextBitmap;
    }

    @Override
    public Bitmap getBgBitmap() {
        // The background is drawn into the same bitmap as the next page.
        return mNextBitmap;
    }
}
