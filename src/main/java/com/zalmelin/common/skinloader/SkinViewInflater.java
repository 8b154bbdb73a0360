/*
 * Inflation hook: isSkinnable decides whether a view qualifies for skinning, and onViewCreated
 * receives a created view with its attributes.
 */
package com.zalmelin.common.skinloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 皮肤的换肤器
 */
public interface SkinViewInflater {

    void onViewCreated(View view, String viewName, Context context, AttributeSet attrs);

    boolean isSkinnable(String viewName, Context context, AttributeSet attrs);
}
