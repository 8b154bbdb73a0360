/*
 * Turns a touch gesture into a page turn. A press resets the state. The first move past the touch
 * slop, or a tap on release, picks the direction and asks the listener whether that page exists; a
 * yes also moves the listener to it. Later moves update the touch point and decide whether the
 * turn is being taken back. On release, subclasses scroll the touch point with mScroller while
 * scrollAnim runs once a frame.
 */
package com.zalmelin.lipstick.read.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import io.reactivex.disposables.Disposable;

/**
 * A page turn: follows the finger (or a tap, or a turn started in code) from a start point, asks
 * the listener for the page before or after, and finishes the turn with a scroll of the touch
 * point. Subclasses draw the pages during the turn and at rest.
 */
public abstract class PageAnimation {

    protected View mView;
    /**
     * A linear interpolator, so the touch point moves at an even speed to the turn's end.
     */
    protected Scroller mScroller;
    protected AnimationListener mListener;
    protected PageDirection direction = PageDirection.NONE;
    protected boolean isRunning;
    protected int viewWidth;
    protected int viewHeight;
    protected int marginWidth;
    protected int marginHeight;
    protected int pageWidth;
    protected int pageHeight;
    /**
     * touchDownX and touchDownY stay at the press for the whole gesture. mTouchX and mTouchY
     * follow the finger, then the scroller.
     */
    protected float touchDownX;
    protected float touchDownY;
    protected float mTouchX;
    protected float mTouchY;
    /** The turn is being taken back (the finger went back). */
    protected boolean isCancelled;
    /** The timer that tells the listener the turn has ended. */
    protected Disposable mDisposable;

    /**
     * The x of the previous move, compared with the next move to set isCancelled.
     */
    private float lastX;
    private boolean isMove;
    /**
     * Set when the chosen direction has no page; the rest of the gesture is then swallowed until
     * the next press.
     */
    private boolean noNext;

    public PageAnimation(int screenWidth, int screenHeight, View view, AnimationListener listener) {
        this(screenWidth, screenHeight, 0, 0, view, listener);
    }

    public PageAnimation(int screenWidth, int screenHeight, int marginWidth, int marginHeight, View view,
                         AnimationListener listener) {
        viewWidth = screenWidth;
        viewHeight = screenHeight;
        this.marginWidth = marginWidth;
        this.marginHeight = marginHeight;
        // Margins are taken off both sides: width 1080 with marginWidth 40 gives pageWidth 1000.
        // The four-argument constructor passes zero margins, so page and view are the same size.
        pageWidth = screenWidth - marginWidth * 2;
        pageHeight = screenHeight - marginHeight * 2;
        mView = view;
        mListener = listener;
        mScroller = new Scroller(view.getContext(), new LinearInterpolator());
    }

    /** Where the turn starts (the press). */
    public void setStartPoint(float x, float y) {
        onTouchDown(x, y);
    }

    public void setTouchPoint(float x, float y) {
        mTouchX = x;
        mTouchY = y;
    }

    public void setDirection(PageDirection direction) {
        this.direction = direction;
        onDirection(direction);
    }

    protected void onDirection(PageDirection direction) {
    }

    protected void onTouchDown(float x, float y) {
        touchDownX = x;
        touchDownY = y;
        mTouchX = x;
        mTouchY = y;
    }

    protected void onTouchMove(float x, float y) {
        mTouchX = x;
        mTouchY = y;
    }

    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press during a finishing scroll first jumps that scroll to its end, so the old
                // turn completes before the new one starts.
                abortAnim();
                isMove = false;
                noNext = false;
                isCancelled = false;
                isRunning = false;
                direction = PageDirection.NONE;
                setStartPoint(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isMove) {
                    // The page view hands on only moves past the touch slop.
                    isMove = true;
                    // A move left of the press turns forward; a move right of it turns back.
                    if (!beginTurn(x < touchDownX)) {
                        noNext = true;
                    }
                } else {
                    // Only the latest step counts. Turning forward from a press at 800, a move to
                    // 600 and then to 650 takes the turn back, and a further move to 640 resumes
                    // it.
                    isCancelled = direction == PageDirection.NEXT ? x > lastX : x < lastX;
                }
                lastX = x;
                if (noNext) return true;
                isRunning = true;
                onTouchMove(x, y);
                mListener.onAnimationDraw(direction == PageDirection.NEXT);
                mView.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With width 1080, a tap at x 540 or more turns forward. For a tap, mTouchX is
                // still the tap point and isCancelled is false.
                if (!isMove) {
                    // A tap: the right half turns forward, the left half back.
                    if (!beginTurn(x >= viewWidth / 2f)) return true;
                }
                if (noNext) return true;
                // The listener hears that the turn was taken back before the finishing scroll
                // starts.
                if (isCancelled) {
                    mListener.cancelPageTurn();
                }
                startAnimation();
                mView.invalidate();
                break;
        }
        return true;
    }

    private boolean beginTurn(boolean next) {
        // The direction is set even when there is no page, so onDirection sees every attempt.
        setDirection(next ? PageDirection.NEXT : PageDirection.PRE);
        // hasNext and hasPrev move the listener when they succeed, so start is called only after a
        // move and never after a failed one.
        if (!(next ? mListener.hasNext() : mListener.hasPrev())) {
            return false;
        }
        mListener.start(next);
        return true;
    }

    public void draw(Canvas canvas) {
        if (isRunning) {
            drawPage(canvas);
        } else {
            drawStatic(canvas);
        }
    }

    /** The pages while turning. */
    public abstract void drawPage(Canvas canvas);

    /** The page at rest. */
    public abstract void drawStatic(Canvas canvas);

    /** Finishes the turn: subclasses scroll the touch point to where the turn ends. */
    public void startAnimation() {
        // Setting isRunning here makes draw use drawPage until the scroll reaches its end.
        isRunning = true;
        mListener.onAnimationStart();
    }

    /** One frame of the finishing scroll. */
    public void scrollAnim() {
        // computeScrollOffset is still true on the final frame, so the last position is applied
        // and isRunning is cleared in the same call.
        if (mScroller.computeScrollOffset()) {
            int x = mScroller.getCurrX();
            int y = mScroller.getCurrY();
            setTouchPoint(x, y);
            if (mScroller.getFinalX() == x && mScroller.getFinalY() == y) {
                isRunning = false;
            }
            mView.postInvalidate();
        }
    }

    /** Ends a running scroll at once, at its end point. */
    public void abortAnim() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
            isRunning = false;
            // The touch point jumps to the scroll's end, so the next draw shows the finished turn.
            setTouchPoint(mScroller.getFinalX(), mScroller.getFinalY());
            mView.postInvalidate();
        }
    }

    public boolean isRunning() {
        return isRunning;
    }

    /** Stops the end timer. */
    public void clear() {
        // Disposing the timer keeps a pending end() from reaching the listener.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /** The bitmap the next page is drawn into. */
    public abstract Bitmap getNextBitmap();

    /** The bitmap the page's background and status line are drawn into. */
    public abstract Bitmap getBgBitmap();

    public enum PageDirection {
        NONE, NEXT, PRE
    }

    public interface AnimationListener {
        /** Moves to the page before; false when there is none. */
        boolean hasPrev();

        /** Moves to the next page; false when there is none. */
        boolean hasNext();

        /** The turn is taken back. */
        void cancelPageTurn();

        /**
         * Called once per turn, after hasNext or hasPrev has returned true.
         */
        void start(boolean next);

        /**
         * Called by subclasses when a turn or a scroll is over.
         */
        void end();

        void onAnimationStart();

        void onAnimationDraw(boolean isNext);
    }
}
