/*
 * Clips the ImageView's normal drawing to a rounded rectangle covering the whole view, rebuilt on
 * every size change.
 */
package com.zalmelin.lipstick.widget.roundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片 (book and tag covers): the image is drawn with 4dp rounded corners.
 */
public class RoundedImageView extends ImageView {
    private final Path corners = new Path();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 4dp in pixels, so on a density-2 screen the radius is 8px.
        float radius = 4 * getResources().getDisplayMetrics().density;
        corners.reset();
        corners.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Restoring to the saved count removes the clip once the image has been drawn.
        int save = canvas.save();
        canvas.clipPath(corners);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
