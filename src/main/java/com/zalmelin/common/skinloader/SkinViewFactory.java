package com.zalmelin.common.skinloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface SkinViewFactory {
    /**
     * 对view进行皮肤的创建
     *
     * @param view  view
     * @param name  viewName
     * @param attrs 属性集
     */
    void inflateSkin(View view, String name, Context context, AttributeSet attrs);

    /**
     * Unlike inflateSkin, this builds the view itself from the name and attributes.
     */
    View createView(String name, Context context, AttributeSet attrs);
}
