/*
 * Draws its text with a vertical linear gradient between two colors when setColorList has supplied
 * at least two color resource IDs, and as plain text otherwise.
 */
package com.zalmelin.lipstick.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

public class GradientTextView extends TextView {
    private int[] colors;

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The entries are resource IDs resolved through getResources, and only the first two are
        // used; the gradient runs from top to measured height, clamps outside it, and is rebuilt
        // on every draw.
        if (colors != null && colors.length > 1) getPaint().setShader(new LinearGradient(0, 0, 0, getMeasuredHeight(),
                getResources().getColor(colors[0]), getResources().getColor(colors[1]), Shader.TileMode.CLAMP));
        else getPaint().setShader(null);
        super.onDraw(canvas);
    }

    public void setColorList(int[] colorList) {
        // Invalidating forces onDraw, which builds the new shader.
        this.colors = colorList;
        invalidate();
    }

}
