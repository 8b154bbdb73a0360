/*
 * Static entry point into the skin module's view2 implementations. getSkinManager and
 * getViewManager return what the getInstance accessors return, while attach and getLifecycle build
 * a new object on every call, so no state is shared between those calls.
 */
package com.zalmelin.common.skinloader;

import android.view.View;

import com.zalmelin.common.skinloader.view2.SkinBuilderImpl;
import com.zalmelin.common.skinloader.view2.SkinLifecycleImpl;
import com.zalmelin.common.skinloader.view2.SkinManagerImpl;
import com.zalmelin.common.skinloader.view2.ViewSkinRegistry;

public class SkinLoader {

    public static SkinManager getSkinManager() {
        return SkinManagerImpl.getInstance();
    }

    public static SkinBuilder attach(View view) {
        return new SkinBuilderImpl(view);
    }

    public static SkinViewManager getViewManager() {
        return ViewSkinRegistry.getInstance();
    }

    public static SkinLifecycle getLifecycle() {
        return new SkinLifecycleImpl();
    }
}
