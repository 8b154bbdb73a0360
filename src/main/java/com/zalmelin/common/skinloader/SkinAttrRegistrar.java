package com.zalmelin.common.skinloader;

import com.zalmelin.common.skinloader.resource.SkinLoadCallback;

/**
 * 注册皮肤属性
 */
public interface SkinAttrRegistrar {
    /**
     * 注册
     *
     * @param attrName        属性名
     * @param skinLoadCallback 加载的回调
     */
    void register(String attrName, SkinLoadCallback skinLoadCallback);
}
