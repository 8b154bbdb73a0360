/*
 * Moves the visible pages with drag deltas and with fling frames from mScroller, never more than
 * half a page per step. After each step, fill adds a page at any edge that shows a gap, and
 * removeHidden returns pages that have left the area to a pool of three bitmaps. At the start or
 * end of the book, the pages snap flush and the fling stops. The listener gets end() once per drag
 * or fling.
 */
package com.zalmelin.lipstick.read.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Vertical scrolling: the pages lie one under the other between the status lines and move with
 * the finger (and fling on). A page coming into view is fetched from the listener, which moves the
 * loader to it. Pages are counted from the one shown first: firstPos is the top page in view,
 * loaderPos the page the loader is at.
 */
public class ScrollAnimation extends PageAnimation {

    private final Bitmap bgBitmap;
    /**
     * Three page-sized bitmaps are shared by nextBitmap, the blocks and this pool. That is enough
     * because at most two pages can overlap the page area at once.
     */
    private final ArrayDeque<Bitmap> scrap = new ArrayDeque<>();
    /** The pages in view, top to bottom; a block's top is relative to the page area. */
    private final List<Block> blocks = new ArrayList<>();
    /** Holds the loader's page whenever it is not in view. */
    private Bitmap nextBitmap;
    private int firstPos;
    private int loaderPos;
    private boolean refresh = true;
    private VelocityTracker velocityTracker;
    private int lastY;
    private boolean moved;

    private static class Block {
        Bitmap bitmap;
        int top;

        Block(Bitmap bitmap, int top) {
            this.bitmap = bitmap;
            this.top = top;
        }
    }

    public ScrollAnimation(int screenWidth, int screenHeight, int marginWidth, int marginHeight, View view,
                           AnimationListener listener) {
        super(screenWidth, screenHeight, marginWidth, marginHeight, view, listener);
        bgBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 3; i++) {
            scrap.add(Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888));
        }
        nextBitmap = scrap.poll();
    }

    /** The page drawn next into getNextBitmap() is shown alone at the top. */
    public void resetBitmap() {
        for (Block block : blocks) {
            scrap.add(block.bitmap);
        }
        blocks.clear();
        refresh = true;
    }

    private void layout() {
        if (!refresh) return;
        refresh = false;
        // The page last drawn into nextBitmap becomes the only block, at top 0, and page counting
        // restarts from it.
        blocks.add(new Block(nextBitmap, 0));
        nextBitmap = scrap.poll();
        firstPos = 0;
        loaderPos = 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int y = (int) event.getY();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                abortAnim();
                moved = false;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                isRunning = true;
                moved = true;
                scrollBy(y - lastY);
                lastY = y;
                mView.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (moved && velocity != 0) {
                    // The fling starts at y 0 and lastY is reset to match, so scrollAnim turns
                    // scroller positions into deltas: positions 0, 120, 210 scroll by 120, then
                    // 90. The bounds are unlimited, so only slowing down or a book edge stops the
                    // fling.
                    lastY = 0;
                    mScroller.fling(0, 0, 0, velocity, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
                    startAnimation();
                } else {
                    // A tap leaves isRunning false, so finish reports nothing.
                    finish();
                }
                mView.invalidate();
                break;
        }
        return true;
    }

    @Override
    public void scrollAnim() {
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            scrollBy(y - lastY);
            lastY = y;
            // A book edge force-finishes the scroller inside scrollBy, so this check also catches
            // that stop.
            if (mScroller.isFinished()) {
                finish();
            }
            mView.postInvalidate();
        }
    }

    @Override
    public void abortAnim() {
        if (!mScroller.isFinished()) {
            mScroller.forceFinished(true);
            finish();
        }
    }

    private void finish() {
        // The isRunning guard makes end() reach the listener only once per drag or fling.
        if (isRunning) {
            isRunning = false;
            mListener.end();
        }
    }

    /** Moves the pages by dy (down when positive), fetching pages that come into view. */
    private void scrollBy(int dy) {
        layout();
        int step = pageHeight / 2;
        while (dy != 0) {
            // Example: pageHeight 1600 and dy −2000 move as −800, −800, then −400. The area is
            // covered before each step, so a step opens a gap of at most half a page and needs at
            // most one new page per edge.
            int d = Math.max(-step, Math.min(step, dy));
            dy -= d;
            for (Block block : blocks) {
                block.top += d;
            }
            if (!fill()) {
                // The rest of dy is dropped, and a running fling stops.
                mScroller.forceFinished(true);
                return;
            }
        }
    }

    /** Covers the page area; false when the book's start or end was met (the pages then stop). */
    private boolean fill() {
        boolean open = true;
        removeHidden();
        // A last block above 0 leaves a gap at the bottom; the page below it is number firstPos +
        // blocks.size().
        while (blocks.get(blocks.size() - 1).top < 0) {
            if (!fetch(firstPos + blocks.size(), true)) {
                // With no page after it, every block moves down so the last page sits flush at the
                // top of the area. Example: a last top of −300 moves every block by +300.
                shift(-blocks.get(blocks.size() - 1).top);
                open = false;
                break;
            }
            blocks.add(new Block(takeNext(), blocks.get(blocks.size() - 1).top + pageHeight));
            removeHidden();
        }
        while (blocks.get(0).top > 0) {
            if (!fetch(firstPos - 1, false)) {
                // The book's first page moves up so its top is flush at 0.
                shift(-blocks.get(0).top);
                open = false;
                break;
            }
            blocks.add(0, new Block(takeNext(), blocks.get(0).top - pageHeight));
            firstPos--;
            removeHidden();
        }
        return open;
    }

    /** Moves the loader to the page at pos; its page is then in nextBitmap. */
    private boolean fetch(int pos, boolean forward) {
        // Each hasNext or hasPrev moves the loader one page, so going from loaderPos 2 to pos 4
        // takes two hasNext calls. At a book edge, loaderPos stays at the last page reached.
        while (loaderPos < pos) {
            if (!mListener.hasNext()) return false;
            loaderPos++;
        }
        while (loaderPos > pos) {
            if (!mListener.hasPrev()) return false;
            loaderPos--;
        }
        mListener.start(forward);
        return true;
    }

    private Bitmap takeNext() {
        Bitmap bitmap = nextBitmap;
        nextBitmap = scrap.poll();
        return bitmap;
    }

    private void shift(int dy) {
        for (Block block : blocks) {
            block.top += dy;
        }
    }

    /** Drops the pages out of view; the loader's page keeps its drawing in nextBitmap. */
    private void removeHidden() {
        // Walking from the end keeps the indices still to visit valid after a removal. At least
        // one block is always kept.
        for (int i = blocks.size() - 1; i >= 0 && blocks.size() > 1; i--) {
            Block block = blocks.get(i);
            // A page stays when it overlaps the area from 0 to pageHeight; a page that only
            // touches an edge of it is dropped.
            if (block.top + pageHeight > 0 && block.top < pageHeight) continue;
            blocks.remove(i);
            // When the removed page is the loader's, its bitmap becomes nextBitmap and the old
            // nextBitmap goes back to the pool.
            if (firstPos + i == loaderPos) {
                scrap.add(nextBitmap);
                nextBitmap = block.bitmap;
            } else {
                scrap.add(block.bitmap);
            }
            if (i == 0) {
                // The following block becomes the first, one page further on.
                firstPos++;
            }
        }
    }

    @Override
    public void drawPage(Canvas canvas) {
        drawStatic(canvas);
    }

    @Override
    public void drawStatic(Canvas canvas) {
        // Calling layout here lets a reset show its new page before any touch.
        layout();
        canvas.drawBitmap(bgBitmap, 0, 0, null);
        canvas.save();
        // The clip keeps pages between the status lines; each block is placed below the top
        // margin.
        canvas.clipRect(0, marginHeight, viewWidth, viewHeight - marginHeight);
        for (Block block : blocks) {
            canvas.drawBitmap(block.bitmap, 0, marginHeight + block.top, null);
        }
        canvas.restore();
    }

    @Override
    public Bitmap getNextBitmap() {
        return nextBitmap;
    }

    @Override
    public Bitmap getBgBitmap() {
        return bgBitmap;
    }
}
