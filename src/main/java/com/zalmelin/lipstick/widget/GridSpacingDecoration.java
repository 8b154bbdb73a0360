/*
 * Sets each item's offsets from its span index and span size in the GridLayoutManager.
 */
package com.zalmelin.lipstick.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格间距: leaves the given space (px) below every item and between items that share a row;
 * items spanning the whole row get no side space.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public GridSpacingDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        // Items without grid layout params get only the bottom space.
        if (!(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) return;
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // Expects the parent's layout manager to be a GridLayoutManager whenever the items carry
        // grid params.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int start = params.getSpanIndex();
        int end = start + params.getSpanSize();
        outRect.left = start * space / spanCount;
        // Example with 3 spans and space 30: spans 0, 1 and 2 get left/right 0/20, 10/10 and 20/0,
        // so each gap adds up to 30. A full-row item gets 0/0. Integer division rounds down.
        outRect.right = space - end * space / spanCount;
    }
}
