/*
 * Draws a cover-style turn from the two bitmaps. The moving page is offset by how far the touch
 * point has gone from the press, and a soft shadow sits on its right edge. startAnimation scrolls
 * the touch point to the turn's end and starts a timer that tells the listener the turn is over.
 */
package com.zalmelin.lipstick.read.animation;

import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Cover: turning forward slides the page off to the left over the next one; turning back slides
 * the page before in from the left over the current one.
 */
public class CoverAnimation extends BitmapAnimation {

    /**
     * A 30 px strip that fades from translucent black to transparent, placed just right of the
     * moving page's edge.
     */
    private final GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{0x66000000, 0x00000000});

    public CoverAnimation(int screenWidth, int screenHeight, View view, AnimationListener listener) {
        super(screenWidth, screenHeight, view, listener);
    }

    @Override
    public void drawPage(Canvas canvas) {
        int dis = (int) (mTouchX - touchDownX);
        if (direction == PageDirection.NEXT) {
            // Clamped so that dragging back past the press never pulls the page right of its
            // place. Example: with width 1080 and a drag 300 px to the left, the current page is
            // drawn at x −300 and the shadow from 780 to 810.
            dis = Math.min(0, dis);
            canvas.drawBitmap(mNextBitmap, 0, 0, null);
            canvas.drawBitmap(mCurrentBitmap, dis, 0, null);
            drawShadow(canvas, viewWidth + dis);
        } else {
            // The page before slides in from x = dis − viewWidth, so its right edge, and the
            // shadow, sit at dis.
            dis = Math.max(0, dis);
            canvas.drawBitmap(mCurrentBitmap, 0, 0, null);
            canvas.drawBitmap(mNextBitmap, dis - viewWidth, 0, null);
            drawShadow(canvas, dis);
        }
    }

    private void drawShadow(Canvas canvas, int left) {
        shadow.setBounds(left, 0, left + 30, viewHeight);
        shadow.draw(canvas);
    }

    @Override
    public void drawStatic(Canvas canvas) {
        // While a taken-back turn is not yet settled, the page left is still in mCurrentBitmap.
        canvas.drawBitmap(isCancelled ? mCurrentBitmap : mNextBitmap, 0, 0, null);
    }

    @Override
    public void startAnimation() {
        super.startAnimation();
        // The moving page ends where it started when taken back, else a page width away.
        float end = touchDownX;
        if (!isCancelled) {
            end += direction == PageDirection.NEXT ? -viewWidth : viewWidth;
        }
        int dx = (int) (end - mTouchX);
        // A full page width takes 400 ms. Example: width 1080, press at 900, finger at 600,
        // turning forward: end is −180, dx is −780, and the duration is about 288 ms.
        int duration = Math.abs(dx) * 400 / viewWidth;
        mScroller.startScroll((int) mTouchX, 0, dx, 0, duration);
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // The timer fires 100 ms after the scroll's length, on RxJava's computation scheduler, so
        // end() is called off the main thread. Disposing any earlier timer first means one turn
        // gives only one end().
        mDisposable = Observable.timer(duration + 100, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long o) throws Exception {
                mListener.end();
            }
        });
    }
}
