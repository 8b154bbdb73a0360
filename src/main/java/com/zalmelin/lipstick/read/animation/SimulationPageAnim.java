/*
 * Draws a curling page turn: a corner of the turning page is lifted toward the touch point, which
 * reveals the other page beneath and shows the lifted page's mirrored back. calculatePoints turns
 * the touch point and the chosen corner into two quadratic Bezier edges of the curl. drawPage then
 * draws, in order, the flat part of the turning page, the revealed page, the shadows and the
 * folded flap, all through shared Path and point fields. The touch callbacks pick the corner and
 * may pin the touch height, and startAnimation scrolls the touch point away or back.
 */
package com.zalmelin.lipstick.read.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class SimulationPageAnim extends BitmapAnimation {
    private static final String TAG = "SimulationPageAnim";
    /**
     * Corner being lifted; after updateCorner it is always 0 or the view's width or height.
     */
    private int cornerX = 1;
    private int cornerY = 1;
    /**
     * Recomputed on each frame. Start1 and Control1 lie on the corner's horizontal edge and Start2
     * and Control2 on its vertical edge. The End points sit where the curl edges meet the lines
     * from the touch point, and each Vertex is its curve's midpoint.
     */
    PointF bezierStart1 = new PointF();
    PointF bezierControl1 = new PointF();
    PointF bezierVertex1 = new PointF();
    PointF bezierEnd1 = new PointF();
    PointF bezierStart2 = new PointF();
    PointF bezierControl2 = new PointF();
    PointF bezierVertex2 = new PointF();
    PointF bezierEnd2 = new PointF();
    float midX;
    float midY;
    GradientDrawable frontShadowLeft;
    GradientDrawable frontShadowRight;
    GradientDrawable backShadowLeft;
    GradientDrawable backShadowRight;
    GradientDrawable foldShadowLeft;
    GradientDrawable foldShadowRight;
    GradientDrawable foldShadowTop;
    GradientDrawable foldShadowBottom;
    int[] frontGradientColors;
    int[] foldGradientColors;
    /**
     * True for the top-right and bottom-left corners; it picks which drawable of each shadow pair
     * is used and the side on which the strips extend.
     */
    boolean isBackDirection;
    float[] shadowMatrixValues = new float[]{0, 0, 0, 0, 0, 0, 0, 0, 1};
    private Path pageClipPath = new Path();
    private Path cornerClipPath = new Path();
    private float diagonalLength = (float) Math.hypot(viewWidth, viewHeight);
    Paint mPaint = new Paint();
    ColorMatrixColorFilter identityColorFilter;
    Matrix mMatrix;
    float cornerDistance;
    /**
     * Written by drawBackPage and read by drawFrontFold, so drawBackPage must run first.
     */
    float foldAngle;

    public SimulationPageAnim(int screenWidth, int screenHeight, View view, AnimationListener listener) {
        super(screenWidth, screenHeight, view, listener);
        mPaint.setStyle(Paint.Style.FILL);
        initShadows();


        ColorMatrix cm = new ColorMatrix();
        float[] mm = new float[]{
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0
        };
        cm.set(mm);
        identityColorFilter = new ColorMatrixColorFilter(cm);
        mMatrix = new Matrix();
        mTouchX = 0.01F;
        mTouchY = 0.01f;
    }

    /**
     * calculatePoints must run first because every drawing step reads its points.
     * drawFrontPageClipped then builds pageClipPath, which the later steps clip against. For NEXT
     * the current page curls over the next one; otherwise mNextBitmap curls and mCurrentBitmap is
     * revealed.
     */
    @Override
    public void drawPage(Canvas canvas) {
        switch (direction) {
            case NEXT:
                calculatePoints();
                drawFrontPageClipped(canvas, mCurrentBitmap, pageClipPath);
                drawBackPage(canvas, mNextBitmap);
                drawShadows(canvas);
                drawFrontFold(canvas, mCurrentBitmap);
                break;
            default:
                calculatePoints();
                drawFrontPageClipped(canvas, mNextBitmap, pageClipPath);
                drawBackPage(canvas, mCurrentBitmap);
                drawShadows(canvas);
                drawFrontFold(canvas, mNextBitmap);
                break;
        }
    }

    @Override
    public void drawStatic(Canvas canvas) {
        // A cancelled turn replaces mNextBitmap with a mutable copy of the current page, so both
        // bitmaps then hold the same page.
        if (isCancelled) {
            mNextBitmap = mCurrentBitmap.copy(Bitmap.Config.ARGB_8888, true);
            canvas.drawBitmap(mCurrentBitmap, 0, 0, null);
        } else {
            canvas.drawBitmap(mNextBitmap, 0, 0, null);
        }
    }

    @Override
    public void startAnimation() {
        super.startAnimation();


        int dx, dy;
        int animDuration = 400;

        // dx 水平方向滑动的距离，负值会使滚动向左滚动
        // dy 垂直方向滑动的距离，负值会使滚动向上滚动
        if (isCancelled) {
            // Cancelled: NEXT with a right corner scrolls the touch back to the right edge. Any
            // non-NEXT direction is overridden to end at -viewWidth, and dy returns the touch to
            // the corner's horizontal edge.
            dx = cornerX > 0 && direction.equals(PageDirection.NEXT) ? (int) (viewWidth - mTouchX) : -(int) mTouchX;

            if (!direction.equals(PageDirection.NEXT)) {
                dx = (int) -(viewWidth + mTouchX);
            }

            dy = cornerY > 0 ? (int) (viewHeight - mTouchY) : -(int) mTouchY;

        } else {
            // Completed: NEXT with a right corner ends at x = -viewWidth, otherwise at 2 *
            // viewWidth; vertically the touch ends at viewHeight or at y = 1. With width 1080 and
            // the touch at 600, a NEXT turn gives dx = -1680.
            dx = cornerX > 0 && direction.equals(PageDirection.NEXT) ? -(int) (viewWidth + mTouchX) : (int) (viewWidth - mTouchX + viewWidth);
            dy = cornerY > 0 ? (int) (viewHeight - mTouchY) : (int) (1 - mTouchY);
        }
        mScroller.startScroll((int) mTouchX, (int) mTouchY, dx, dy, animDuration);

        // Any earlier handle is disposed before it is replaced.
        if (mDisposable != null) {
            mDisposable.dispose();
        }

        // end() is scheduled for the same fixed 400 ms as the scroll, with no added margin.
        mDisposable = Observable.timer(animDuration, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long o) throws Exception {
                mListener.end();
            }
        });
    }

    /**
     * Re-picks the corner once the direction is known. For NEXT, a touch on the left half is
     * mirrored so that a right corner is used; otherwise the touch-down corner stays. For PRE, y
     * is passed as viewHeight and both branches give an x on the right half, except for a touch
     * exactly at the middle, so the bottom-right corner is chosen.
     */
    @Override
    public void onDirection(PageDirection direction) {
        super.onDirection(direction);
        switch (direction) {
            case NEXT:
                if (viewWidth / 2 > touchDownX) {
                    updateCorner(viewWidth - touchDownX, touchDownY);
                }

                break;
            case PRE:
                if (touchDownX > viewWidth / 2) {
                    updateCorner(touchDownX, viewHeight);
                } else {
                    updateCorner(viewWidth - touchDownX, viewHeight);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onTouchDown(float x, float y) {
        super.onTouchDown(x, y);
        updateCorner(x, y);
    }

    @Override
    public void onTouchMove(float x, float y) {
        super.onTouchMove(x, y);

        // Pins the drag to an edge. Touch-downs in the middle third, and every PRE drag, fix
        // mTouchY at the bottom. The second test then moves NEXT drags that started between a
        // third and a half of the height to y = 1. With height 1920, a NEXT start at 700 uses y 1
        // and a start at 1000 uses y 1920.
        if (touchDownY > (viewHeight / 3) && touchDownY < (viewHeight * 2 / 3) || direction.equals(PageDirection.PRE)) {
            mTouchY = viewHeight;
        }

        if (touchDownY > viewHeight / 3 && touchDownY < (viewHeight / 2) && direction.equals(PageDirection.NEXT)) {
            mTouchY = 1;
        }
    }

    private void initShadows() {
        int[] gradientColors = new int[]{0x333333, 0xB0333333};

        backShadowRight = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, gradientColors);
        backShadowRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        backShadowLeft = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
        backShadowLeft.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        frontGradientColors = new int[]{0xFF111111, 0x00111111};
        frontShadowRight = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, frontGradientColors);
        frontShadowRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        frontShadowLeft = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, frontGradientColors);
        frontShadowLeft.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        foldGradientColors = new int[]{0x80111111, 0x00111111};
        foldShadowLeft = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, foldGradientColors);
        foldShadowLeft.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        foldShadowRight = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, foldGradientColors);
        foldShadowRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        foldShadowTop = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, foldGradientColors);
        foldShadowTop.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        foldShadowBottom = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, foldGradientColors);
        foldShadowBottom.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    /**
     * Integer division: on a 1080 wide view the touch must be more than 108 pixels from the
     * corner.
     */
    public boolean isDragLongEnough() {
        return cornerDistance > viewWidth / 10;
    }

    public boolean isOffScreen() {
        return cornerX <= -4;
    }

    /**
     * Draws the back of the flap: the turning page reflected across the fold line and tinted,
     * followed by a shadow along the fold. shadowSide is half the smaller Start-to-Control gap on
     * the two edges.
     */
    private void drawFrontFold(Canvas canvas, Bitmap frontPageBitmap) {

        float shadowSide = Math.min(
                Math.abs((int) (bezierStart1.x + bezierControl1.x) / 2 - bezierControl1.x),
                Math.abs((int) (bezierStart2.y + bezierControl2.y) / 2 - bezierControl2.y));
        // The flap outline runs through both curve midpoints, both curl ends and the touch point;
        // intersecting it with pageClipPath keeps the mirrored page inside the lifted area.
        cornerClipPath.reset();
        cornerClipPath.moveTo(bezierVertex2.x, bezierVertex2.y);
        cornerClipPath.lineTo(bezierVertex1.x, bezierVertex1.y);
        cornerClipPath.lineTo(bezierEnd1.x, bezierEnd1.y);
        cornerClipPath.lineTo(mTouchX, mTouchY);
        cornerClipPath.lineTo(bezierEnd2.x, bezierEnd2.y);
        cornerClipPath.close();
        int left;
        int right;
        GradientDrawable foldingFold;
        if (isBackDirection) {
            left = (int) (bezierStart1.x - 1);
            right = (int) (bezierStart1.x + shadowSide + 1);
            foldingFold = backShadowLeft;
        } else {
            left = (int) (bezierStart1.x - shadowSide - 1);
            right = (int) (bezierStart1.x + 1);
            foldingFold = backShadowRight;
        }
        canvas.save();
        try {
            canvas.clipPath(pageClipPath);
            canvas.clipPath(cornerClipPath, Region.Op.INTERSECT);
        } catch (Exception e) {
        }

        mPaint.setColorFilter(identityColorFilter);

        // the page colour is sampled from the bitmap to tint the folded back
        int pageColor = frontPageBitmap.getPixel(1, 1);

        // (normX, normY) is the unit direction from Control1 to Control2, the fold line, and the
        // four values form the reflection across a line with that direction. Translating by
        // Control1 before and after moves the mirror line onto Control1. Corner (1080,1920),
        // Control1 (780,1920) and Control2 (1080,1620) give (0.707, -0.707) and the matrix
        // [[0,-1],[-1,0]].
        float dis = (float) Math.hypot(cornerX - bezierControl1.x, bezierControl2.y - cornerY);
        float normX = (cornerX - bezierControl1.x) / dis;
        float normY = (bezierControl2.y - cornerY) / dis;
        shadowMatrixValues[0] = 1 - 2 * normY * normY;
        shadowMatrixValues[1] = 2 * normX * normY;
        shadowMatrixValues[3] = shadowMatrixValues[1];
        shadowMatrixValues[4] = 1 - 2 * normX * normX;


        mMatrix.reset();
        mMatrix.setValues(shadowMatrixValues);


        mMatrix.preTranslate(-bezierControl1.x, -bezierControl1.y);

        mMatrix.postTranslate(bezierControl1.x, bezierControl1.y);


        canvas.drawBitmap(frontPageBitmap, mMatrix, mPaint);

        // The colour sampled at (1,1) covers the mirrored page at alpha 200, so its content shows
        // only faintly on the flap.
        canvas.drawColor(Color.argb(200, ((pageColor & 0xff0000) >> 16), (pageColor & 0xff00) >> 8, (pageColor & 0xff)));
        mPaint.setColorFilter(null);

        // The rotation about Start1 lays the shadowSide + 2 pixel wide strip along the fold.
        canvas.rotate(foldAngle,
                bezierStart1.x,
                bezierStart1.y);
        foldingFold.setBounds(left, (int) bezierStart1.y, right,
                (int) (bezierStart1.y + diagonalLength));

        foldingFold.draw(canvas);
        canvas.restore();
    }

    /**
     * Casts the flap's shadows onto the page below: one strip beside the flap edge through
     * Control1 and one beside the edge through Control2. Each strip is clipped to a quadrilateral
     * formed by a point 35.35 pixels from the touch, the touch itself, a control point and its
     * start point.
     */
    public void drawShadows(Canvas canvas) {
        double offsetAngle;
        if (isBackDirection) {
            offsetAngle = Math.PI / 4 - Math.atan2(bezierControl1.y - mTouchY, mTouchX
                    - bezierControl1.x);
        } else {
            offsetAngle = Math.PI / 4 - Math.atan2(mTouchY - bezierControl1.y, mTouchX
                    - bezierControl1.x);
        }

        double offsetX30 = 35.35 * Math.cos(offsetAngle);
        double offsetY30 = 35.35 * Math.sin(offsetAngle);
        float x3 = (float) (mTouchX + offsetX30);
        float y3 = isBackDirection ? (float) (mTouchY + offsetY30) : (float) (mTouchY - offsetY30);
        cornerClipPath.reset();
        cornerClipPath.moveTo(x3, y3);
        cornerClipPath.lineTo(mTouchX, mTouchY);
        cornerClipPath.lineTo(bezierControl1.x, bezierControl1.y);
        cornerClipPath.lineTo(bezierStart1.x, bezierStart1.y);
        cornerClipPath.close();
        canvas.save();
        try {
            // From Android P, clipPath accepts only INTERSECT and DIFFERENCE. There the clip keeps
            // pageClipPath minus the quadrilateral; older versions XOR the page region and then
            // intersect the quadrilateral.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                canvas.clipPath(pageClipPath);
                canvas.clipPath(cornerClipPath, Region.Op.DIFFERENCE);
            } else {
                canvas.clipPath(pageClipPath, Region.Op.XOR);
                canvas.clipPath(cornerClipPath, Region.Op.INTERSECT);
            }
        } catch (Exception e) {
        }

        // A 25 pixel strip to the right of Control1.x for back-direction corners and to its left
        // otherwise, reaching diagonalLength above Control1.y. The rotation then aligns it with
        // the line from Control1 to the touch.
        int leftx;
        int rightx;
        GradientDrawable folderShadowDrawable;
        if (isBackDirection) {
            leftx = (int) (bezierControl1.x);
            rightx = (int) bezierControl1.x + 25;
            folderShadowDrawable = foldShadowLeft;
        } else {
            leftx = (int) (bezierControl1.x - 25);
            rightx = (int) bezierControl1.x + 1;
            folderShadowDrawable = foldShadowRight;
        }

        float rotateDegrees = (float) Math.toDegrees(Math.atan2(mTouchX
                - bezierControl1.x, bezierControl1.y - mTouchY));
        canvas.rotate(rotateDegrees, bezierControl1.x,
                bezierControl1.y);


        folderShadowDrawable.setBounds(leftx,
                (int) (bezierControl1.y - diagonalLength),
                rightx, (int) (bezierControl1.y));

        folderShadowDrawable.draw(canvas);
        canvas.restore();

        cornerClipPath.reset();
        cornerClipPath.moveTo(x3, y3);
        cornerClipPath.lineTo(mTouchX, mTouchY);
        cornerClipPath.lineTo(bezierControl2.x, bezierControl2.y);
        cornerClipPath.lineTo(bezierStart2.x, bezierStart2.y);
        cornerClipPath.close();
        canvas.save();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                canvas.clipPath(pageClipPath);
                canvas.clipPath(cornerClipPath, Region.Op.DIFFERENCE);
            } else {
                canvas.clipPath(pageClipPath, Region.Op.XOR);
                canvas.clipPath(cornerClipPath, Region.Op.INTERSECT);
            }
        } catch (Exception e) {
        }

        int top;
        int bottom;
        GradientDrawable foldShadowDrawable;
        if (isBackDirection) {
            top = (int) bezierControl2.y;
            bottom = (int) (bezierControl2.y + 25);
            foldShadowDrawable = foldShadowTop;
        } else {
            top = (int) (bezierControl2.y - 25);
            bottom = (int) (bezierControl2.y + 1);
            foldShadowDrawable = foldShadowBottom;
        }
        // The angle of the line from the touch point to Control2, so the 25 pixel tall strip
        // follows that flap edge.
        float degree = (float) Math.toDegrees(Math.atan2(bezierControl2.y - mTouchY, bezierControl2.x
                - mTouchX));
        //左上负值
        float control2Y = bezierControl2.y;
        // A negative Control2.y is pushed a further viewHeight away, which enlarges maxRadio. When
        // maxRadio exceeds diagonalLength, the strip is shifted left by maxRadio instead of ending
        // at Control2.x.
        if (control2Y < 0) {
            control2Y = control2Y - viewHeight;
        }
        int maxRadio = (int) Math.hypot(bezierControl2.x, control2Y);

        if (maxRadio > diagonalLength) {
            canvas.rotate(degree, bezierControl2.x, bezierControl2.y);
            foldShadowDrawable.setBounds((int) (bezierControl2.x - 25) - maxRadio, top,
                    (int) (bezierControl2.x + diagonalLength)
                            - maxRadio, bottom);
        } else {
            canvas.rotate(degree, bezierControl2.x, bezierControl2.y);
            foldShadowDrawable.setBounds((int) (bezierControl2.x - diagonalLength),
                    top, (int) (bezierControl2.x), bottom);
        }


        foldShadowDrawable.draw(canvas);


        canvas.restore();
    }


    /**
     * Reveals the page underneath inside the polygon formed by the corner, both start points and
     * both curve midpoints. It then draws a shadow band a quarter of cornerDistance wide beside
     * Start1, rotated by foldAngle. With corner (1080,1920), Control1.x 780 and Control2.y 1620,
     * foldAngle is atan2(-300, -300), which is -135 degrees.
     */
    private void drawBackPage(Canvas canvas, Bitmap backPageBitmap) {
        cornerClipPath.reset();
        cornerClipPath.moveTo(bezierStart1.x, bezierStart1.y);
        cornerClipPath.lineTo(bezierVertex1.x, bezierVertex1.y);
        cornerClipPath.lineTo(bezierVertex2.x, bezierVertex2.y);
        cornerClipPath.lineTo(bezierStart2.x, bezierStart2.y);
        cornerClipPath.lineTo(cornerX, cornerY);
        cornerClipPath.close();
        foldAngle = (float) Math.toDegrees(Math.atan2(bezierControl1.x - cornerX,
                bezierControl2.y - cornerY));
        int left;
        int right;
        GradientDrawable packPageShadow;
        if (isBackDirection) {
            left = (int) (bezierStart1.x);
            right = (int) (bezierStart1.x + cornerDistance / 4);
            packPageShadow = frontShadowLeft;
        } else {
            left = (int) (bezierStart1.x - cornerDistance / 4);
            right = (int) (bezierStart1.x);
            packPageShadow = frontShadowRight;
        }
        canvas.save();
        try {
            canvas.clipPath(pageClipPath);
            canvas.clipPath(cornerClipPath, Region.Op.INTERSECT);
        } catch (Exception e) {
        }
        canvas.drawBitmap(backPageBitmap, 0, 0, null);
        canvas.rotate(foldAngle,
                bezierStart1.x,
                bezierStart1.y);
        packPageShadow.setBounds(left, (int) bezierStart1.y, right,
                (int) (diagonalLength + bezierStart1.y));
        packPageShadow.draw(canvas);
        canvas.restore();
    }

    /**
     * Builds pageClipPath, the lifted region bounded by both curves, the touch point and the
     * corner, and draws the bitmap outside it. drawPage passes pageClipPath itself as clipPath, so
     * the path is rebuilt before it is applied.
     */
    private void drawFrontPageClipped(Canvas canvas, Bitmap newPageBitmap, Path clipPath) {

        pageClipPath.reset();

        pageClipPath.moveTo(bezierStart1.x, bezierStart1.y);
        pageClipPath.quadTo(bezierControl1.x, bezierControl1.y, bezierEnd1.x,
                bezierEnd1.y);
        pageClipPath.lineTo(mTouchX, mTouchY);
        pageClipPath.lineTo(bezierEnd2.x, bezierEnd2.y);
        pageClipPath.quadTo(bezierControl2.x, bezierControl2.y, bezierStart2.x,
                bezierStart2.y);
        pageClipPath.lineTo(cornerX, cornerY);
        pageClipPath.close();

        canvas.save();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
        } else {
            canvas.clipPath(clipPath, Region.Op.XOR);
        }

        canvas.drawBitmap(newPageBitmap, 0, 0, null);

        try {
            canvas.restore();
        } catch (Exception e) {

        }

    }

    /**
     * Takes the nearest corner by comparing each coordinate with half the view, where a point
     * exactly on the half line goes left or top. On a 1080x1920 view, (900, 300) gives the corner
     * (1080, 0) with isBackDirection true.
     */
    public void updateCorner(float x, float y) {

        if (x <= viewWidth / 2) {
            cornerX = 0;
        } else {
            cornerX = viewWidth;
        }
        if (y <= viewHeight / 2) {
            cornerY = 0;
        } else {
            cornerY = viewHeight;
        }
        if (cornerX == 0
                && cornerY == viewHeight
                ||
                cornerX == viewWidth
                        && cornerY == 0) {
            isBackDirection = true;
        } else {
            isBackDirection = false;
        }
    }

    /**
     * Control1 is where the perpendicular bisector of the touch-to-corner segment meets the
     * horizontal edge, and Control2 is where it meets the vertical edge. Each start point lies
     * half the corner-to-control distance beyond its control. Corner (1080,1920) and touch
     * (780,1620) give mid (930,1770), Control1.x 780, Control2.y 1620, Start1.x 630 and Start2.y
     * 1470.
     */
    private void calculatePoints() {

        midX = (mTouchX + cornerX) / 2;
        midY = (mTouchY + cornerY) / 2;
        bezierControl1.x = midX - (cornerY - midY) * (cornerY - midY)
                / (cornerX - midX);
        bezierControl1.y = cornerY;
        bezierControl2.x = cornerX;
        // A touch level with the corner makes this divisor zero, so 0.1 is used and Control2.y
        // lands far above. This happens when onTouchMove pins mTouchY to viewHeight with a bottom
        // corner.
        if ((cornerY - midY) == 0) {
            bezierControl2.y = midY - (cornerX - midX) * (cornerX - midX)
                    / 0.1f;
        } else {
            bezierControl2.y = midY - (cornerX - midX) * (cornerX - midX)
                    / (cornerY - midY);
        }
        bezierStart1.x = bezierControl1.x - (cornerX - bezierControl1.x) / 2;
        bezierStart1.y = cornerY;

        // If Start1 leaves the view while the touch is inside it, the touch is pulled toward the
        // corner along the same line and every point is recomputed. A negative Start1.x is first
        // reflected to viewWidth - Start1.x, then both distances are scaled by viewWidth /
        // Start1.x: Start1.x of -120 on a 1080 width gives 1200 and a factor of 0.9. This
        // overwrites the inherited mTouchX and mTouchY.
        if (mTouchX > 0 && mTouchX < viewWidth) {
            if (bezierStart1.x < 0 || bezierStart1.x > viewWidth) {
                if (bezierStart1.x < 0) {
                    bezierStart1.x = viewWidth - bezierStart1.x;
                }

                float distanceX = Math.abs(cornerX - mTouchX);
                float scaledDistanceX = viewWidth * distanceX / bezierStart1.x;
                mTouchX = Math.abs(cornerX - scaledDistanceX);

                float scaledDistanceY = Math.abs(cornerX - mTouchX)
                        * Math.abs(cornerY - mTouchY) / distanceX;
                mTouchY = Math.abs(cornerY - scaledDistanceY);

                midX = (mTouchX + cornerX) / 2;
                midY = (mTouchY + cornerY) / 2;

                bezierControl1.x = midX - (cornerY - midY) * (cornerY - midY)
                        / (cornerX - midX);
                bezierControl1.y = cornerY;

                bezierControl2.x = cornerX;
                if ((cornerY - midY) == 0) {
                    bezierControl2.y = midY - (cornerX - midX) * (cornerX - midX)
                            / 0.1f;
                } else {
                    bezierControl2.y = midY - (cornerX - midX) * (cornerX - midX)
                            / (cornerY - midY);
                }

                bezierStart1.x = bezierControl1.x - (cornerX - bezierControl1.x)
                        / 2;
            }
        }
        bezierStart2.x = cornerX;
        bezierStart2.y = bezierControl2.y - (cornerY - bezierControl2.y) / 2;

        cornerDistance = (float) Math.hypot(mTouchX - cornerX, mTouchY - cornerY);

        // Each End is where the line from the touch through a control point crosses the
        // Start1-Start2 chord; getCrossPoint returns a new PointF that replaces the field.
        bezierEnd1 = getCrossPoint(new PointF(mTouchX, mTouchY), bezierControl1,
                bezierStart1, bezierStart2);
        bezierEnd2 = getCrossPoint(new PointF(mTouchX, mTouchY), bezierControl2,
                bezierStart1, bezierStart2);

        // (P0 + 2 * P1 + P2) / 4 is a quadratic Bezier at t = 0.5, which puts each Vertex at its
        // curve's midpoint.
        bezierVertex1.x = (bezierStart1.x + 2 * bezierControl1.x + bezierEnd1.x) / 4;
        bezierVertex1.y = (2 * bezierControl1.y + bezierStart1.y + bezierEnd1.y) / 4;

        bezierVertex2.x = (bezierStart2.x + 2 * bezierControl2.x + bezierEnd2.x) / 4;
        bezierVertex2.y = (2 * bezierControl2.y + bezierStart2.y + bezierEnd2.y) / 4;
    }

    /**
     * 求解直线P1P2和直线P3P4的交点坐标
     */
    public PointF getCrossPoint(PointF p1, PointF p2, PointF p3, PointF p4) {
        // Writes each line as y = a * x + b, where (x1 * y2 - x2 * y1) / (x1 - x2) is the
        // y-intercept, then equates the two. For (0,0)-(2,2) and (0,2)-(2,0), a1 is 1, b1 is 0, a2
        // is -1 and b2 is 2, giving the point (1, 1).
        PointF crossP = new PointF();
        // 二元函数通式： y=ax+b
        float a1 = (p2.y - p1.y) / (p2.x - p1.x);
        float b1 = ((p1.x * p2.y) - (p2.x * p1.y)) / (p1.x - p2.x);

        float a2 = (p4.y - p3.y) / (p4.x - p3.x);
        float b2 = ((p3.x * p4.y) - (p4.x * p3.y)) / (p3.x - p4.x);
        crossP.x = (b2 - b1) / (a1 - a2);
        crossP.y = a1 * crossP.x + b1;
        return crossP;
    }

}
