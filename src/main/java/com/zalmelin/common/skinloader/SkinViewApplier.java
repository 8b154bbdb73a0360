package com.zalmelin.common.skinloader;

import android.view.View;

import com.zalmelin.common.skinloader.model.SkinAttr;

/**
 * Pluggable applier for one attribute, registered by view tag via SkinManager.addSkinApplier.
 */
public interface SkinViewApplier {
    /**
     * 对View进行皮肤应用的实现
     *
     * @param view           view
     * @param skinAttr     皮肤属性
     * @param skinResources 当前的皮肤资源
     */
    void applySkin(View view, SkinAttr skinAttr, SkinResources skinResources);
}
