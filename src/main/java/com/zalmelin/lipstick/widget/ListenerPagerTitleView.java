/*
 * Extends a pager title view so that the text size switches when the title is selected or
 * deselected, using sizes the caller sets.
 */
package com.zalmelin.lipstick.widget;

import android.content.Context;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ListenerPagerTitleView extends SimplePagerTitleView {


    /**
     * Both sizes start at 0, which leaves the text size unchanged until a setter raises them above
     * 12.
     */
    private int normalSize;
    private int selectSize;

    public ListenerPagerTitleView(Context context) {
        super(context);
    }


    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // Sizes above 12 go through setTextSize(int), which reads them as sp; otherwise the
        // current pixel size is applied again, so nothing changes.
        if (selectSize > 12) setTextSize(selectSize);
        else setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
    }


    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (normalSize > 12) setTextSize(normalSize);
        else setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
    }


    public int getNormalSize() {
        return normalSize;
    }

    public void setNormalSize(int normalSize) {
        // Takes effect at the next selection change, not immediately.
        this.normalSize = normalSize;
    }

    public int getSelectSize() {
        return selectSize;
    }

    public void setSelectSize(int selectSize) {
        this.selectSize = selectSize;
    }
}
