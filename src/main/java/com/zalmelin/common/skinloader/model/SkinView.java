/*
 * Pairs a view with an attribute list that SkinBuilderImpl edits in place after registration.
 */
package com.zalmelin.common.skinloader.model;

import android.view.View;

import java.util.List;

/**
 * A view and its skinnable attributes.
 */
public class SkinView {

    public final View view;
    public final List<SkinAttr> attrs;

    public SkinView(View view, List<SkinAttr> attrs) {
        this.view = view;
        this.attrs = attrs;
    }
}
