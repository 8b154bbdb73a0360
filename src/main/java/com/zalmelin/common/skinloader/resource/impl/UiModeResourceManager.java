/*
 * The constructor sets the skin resources straight away, with the uiMode string as the path and no
 * SkinResources object.
 */
package com.zalmelin.common.skinloader.resource.impl;

import android.content.Context;

import com.zalmelin.common.skinloader.resource.FallbackResourceManager;

/**
 * The app's own resources, read under the ui mode UiModeResourceLoader has just set (MODE_TYPE_3,
 * a mode nothing selects).
 */
public class UiModeResourceManager extends FallbackResourceManager {

    public UiModeResourceManager(Context context, String uiMode) {
        super(context);
        setSkinResources(uiMode, null);
    }
}
