/*
 * A ViewGroup that flows its visible children into rows, wrapping when the next child would pass
 * the right padding. Measuring and layout share one walk, place, so both follow the same wrap
 * rule. onMeasure runs it to measure the children and total the height; onLayout runs it again
 * with the measured sizes to position them. maxRight carries the widest row from that walk back to
 * onMeasure. Children must carry MarginLayoutParams, which the layout-params overrides guarantee.
 */
package com.zalmelin.common.widget.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its tag views out left to right in rows, starting a new row when one is full.
 */
public class TagCloudLayout extends ViewGroup {

    // The right edge of the widest row, set by the last walk.
    private int maxRight;

    public TagCloudLayout(Context context) {
        super(context);
    }

    public TagCloudLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagCloudLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit nothing wraps: everything goes on one row, and that row's right edge
        // becomes the width.
        int unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : width;
        int height = place(unbounded, false, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(resolveSize(unbounded == Integer.MAX_VALUE ? maxRight : width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the width counts here; the specs go unused because nothing is measured during
        // layout.
        place(r - l, true, 0, 0);
    }

    /**
     * Walks the children in rows within width; measures them or lays them out. Returns the height
     * used.
     */
    private int place(int width, boolean layout, int widthSpec, int heightSpec) {
        int left = getPaddingLeft();
        int right = width - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        maxRight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (!layout) {
                // widthUsed is 0, so each child may take the full width less the padding and its
                // own margins.
                measureChildWithMargins(child, widthSpec, 0, heightSpec, 0);
            }
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x > left keeps a child wider than the row on a row of its own instead of putting an
            // empty row before it. With width 300, no padding and children 120 wide, the third
            // child starts at 240; 240 + 120 > 300, so it wraps.
            if (x + w > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            if (layout) {
                int cl = x + lp.leftMargin;
                int ct = y + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
            // Includes the right padding, so in the unbounded case it is the full width; with no
            // visible child it stays 0.
            maxRight = Math.max(maxRight, x + getPaddingRight());
        }
        // With no visible child this is just the top and bottom padding.
        return y + rowHeight + getPaddingBottom();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
