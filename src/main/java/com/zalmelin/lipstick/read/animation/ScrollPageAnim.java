/*
 * Slides two page bitmaps side by side so that the edge between them follows a horizontal drag.
 * Four reused rectangles cut each bitmap down to its visible strip. drawPage sets them from
 * touchDownX and mTouchX, startAnimation scrolls the rest of the way with the inherited scroller
 * and schedules end(), and drawStatic shows whichever page is left once the scroll settles.
 */
package com.zalmelin.lipstick.read.animation;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * 滚动
 */
public class ScrollPageAnim extends BitmapAnimation {
    private Rect currentPageSrc = new Rect(0, 0, pageWidth, pageHeight);
    private Rect currentPageDst = new Rect(0, 0, pageWidth, pageHeight);
    private Rect nextPageDst = new Rect(0, 0, pageWidth, pageHeight);
    private Rect nextPageSrc = new Rect(0, 0, pageWidth, pageHeight);

    public ScrollPageAnim(int screenWidth, int screenHeight, View view, AnimationListener listener) {
        super(screenWidth, screenHeight, view, listener);
    }

    @Override
    public void drawStatic(Canvas canvas) {
        if (isCancelled) {
            canvas.drawBitmap(mCurrentBitmap, 0, 0, null);
        } else {
            canvas.drawBitmap(mNextBitmap, 0, 0, null);
        }
    }

    @Override
    public void drawPage(Canvas canvas) {

        int offset;
        switch (direction) {
            case NEXT:

                // The boundary starts at viewWidth and follows the finger left. With width 1080,
                // down at 900 and the finger at 600, offset is 780: the current page's pixels from
                // 300 onward fill 0..780, and the next page's first 300 pixels fill the rest.
                offset = (int) (viewWidth - touchDownX + mTouchX);
                offset = offset > viewWidth ? viewWidth : offset;

                currentPageSrc.left = viewWidth - offset;

                currentPageDst.right = offset;

                nextPageSrc.right = viewWidth - offset;
                nextPageDst.left = offset;

                canvas.drawBitmap(mNextBitmap, nextPageSrc, nextPageDst, null);

                canvas.drawBitmap(mCurrentBitmap, currentPageSrc, currentPageDst, null);

                break;
            default:
                // Here the boundary starts at 0 and follows the finger right, with mNextBitmap
                // drawn to the left of it. Dragging left of the start clamps offset to 0 and moves
                // touchDownX to the finger, so the drag measures from there.
                offset = (int) (mTouchX - touchDownX);
                if (offset < 0) {
                    offset = 0;
                    touchDownX = mTouchX;
                }
                currentPageSrc.left = viewWidth - offset;

                currentPageDst.right = offset;

                nextPageSrc.right = viewWidth - offset;
                nextPageDst.left = offset;

                canvas.drawBitmap(mCurrentBitmap, nextPageSrc, nextPageDst, null);

                canvas.drawBitmap(mNextBitmap, currentPageSrc, currentPageDst, null);
                break;
        }
    }

    @Override
    public void startAnimation() {
        super.startAnimation();

        int dx;
        switch (direction) {
            case NEXT:
                if (isCancelled) {

                    int offset = (int) (viewWidth - touchDownX + mTouchX);

                    offset = offset > viewWidth ? viewWidth : offset;

                    dx = viewWidth - offset;
                } else {
                    dx = (int) -(mTouchX + (viewWidth - touchDownX));
                }
                break;
            default:
                if (isCancelled) {
                    dx = (int) -Math.abs(mTouchX - touchDownX);
                } else {
                    dx = (int) ((viewWidth) - (mTouchX - touchDownX));
                }
                break;
        }

        //速度得变
        final int duration = Math.abs(dx) * 400 / viewWidth;

        mScroller.startScroll((int) mTouchX, 0, dx, 0, duration);

        // Disposing the old timer leaves only the newest one to fire end(), 100 ms after this
        // scroll's duration.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = Observable.timer(duration + 100, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long o) throws Exception {
                mListener.end();
            }
        });
    }
}
