/*
 * Tints the image with a multiply colour filter that is applied lazily at draw time.
 * setShadowColor stores the filter and marks it as not yet applied. onDraw then applies it once to
 * the current drawable and keeps a weak reference to that drawable, so a later drawable swap is
 * noticed and the new drawable gets the same filter.
 */
package com.zalmelin.common.skinloader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class ShadowImageView extends ImageView {

    private PorterDuffColorFilter colorFilter;
    /**
     * Starts true so that nothing is applied until a colour has been set.
     */
    private boolean filterApplied = true;
    private WeakReference<Drawable> lastDrawable = null;

    public ShadowImageView(Context context) {
        this(context, null);
    }

    public ShadowImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setShadowColor(int color) {
        filterApplied = false;
        colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable currentDrawable = getDrawable();
        // The comparison is by identity: a different drawable, or a remembered one that has since
        // been collected, needs the filter again.
        if ((lastDrawable != null) && (currentDrawable != lastDrawable.get())) {
            filterApplied = false;
        }
        if (!filterApplied && (currentDrawable != null)) {
            currentDrawable.setColorFilter(colorFilter);
            lastDrawable = new WeakReference<>(currentDrawable);
            filterApplied = true;
        }

        super.onDraw(canvas);
    }
}
