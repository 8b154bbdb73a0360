package com.zalmelin.common.skinloader;

import java.util.List;

import com.zalmelin.common.skinloader.model.SkinAttr;
import com.zalmelin.common.skinloader.model.SkinView;

/**
 * 皮肤build的创建
 */
public interface SkinBuilder {
    /**
     * 增加需要换肤的视图
     */
    SkinBuilder addSkinViews(SkinView ... skinViews);

    /**
     * 增加需要换肤的视图
     */
    SkinBuilder addSkinAttrViews(SkinAttr... skinAttrViews);

    /**
     * 移除需要换肤的视图
     */
    SkinBuilder removeSkinViews(SkinView ... skinViews);

    /**
     * 移除需要换肤的视图
     */
    SkinBuilder removeSkinAttrViews(SkinAttr... skinAttrViews);

    /**
     * 增加需要换肤的视图
     */
    SkinBuilder addSkinViewList(List<SkinView> skinViews);

    /**
     * 移除需要换肤的视图
     */
    SkinBuilder removeSkinViewList(List<SkinView> skinViews);

    /**
     * 增加需要换肤的视图，通过属性
     *
     * @param attrName  属性名
     * @param attrValue 属性值
     */
    SkinBuilder addSkinAttr(String attrName, int attrValue);

    /**
     * 移除属性 & 对应属性值
     *
     * @param attrName  属性名
     * @param attrValue 属性值
     */
    SkinBuilder removeSkinAttr(String attrName, int attrValue);

    /**
     * 是否强制刷新
     */
    SkinBuilder setForceReload(boolean forceReload);

    /**
     * Unlike the other setters this returns void, so it can only end a call chain.
     */
    void setLazyLoad(boolean lazyLoad);
}
