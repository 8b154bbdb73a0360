package com.zalmelin.common.skinloader;

import android.content.Context;
import android.view.View;

import com.zalmelin.common.skinloader.base.observer.SkinObserver;

/**
 * 皮肤管理
 */
public interface SkinManager extends SkinObserver<SkinLifecycle> {

    /**
     * 初始化
     *
     * @param context Context
     */
    void init(Context context);

    /**
     * 添加皮肤变化的监听
     */
    void addSkinListener(String viewName, SkinChangeListener listener);

    /**
     * 移除皮肤变化的监听
     */
    void removeSkinListener(String viewName, SkinChangeListener listener);

    /**
     * 设置皮肤包的地址
     *
     * @param skinPath 皮肤包的绝对路径
     */
    void setSkinPath(String skinPath);

    /**
     * 设置对应的皮肤包资源
     * @param skinResources 皮肤包皮肤资源
     */
    void setSkinResources(SkinResources skinResources);
    /**
     * 获取皮肤资源
     * @return 皮肤资源
     */
    SkinResources getSkinResources();
    /**
     * 添加需要拓展的属性
     *
     * @param attrName     属性的名字
     * @param attrResource 属性拓展和应用解析
     * @param listener     监听
     */
    void addSkinAttr(String attrName, SkinAttrRegistrar attrResource, SkinChangeListener listener);

    /**
     * 添加插拔式的 {@link SkinViewApplier}应用接口。
     *
     * @param viewTag     view的tag
     * @param viewApplier 用于每个属性新增的插拔式接口实现
     */
    void addSkinApplier(String viewTag, SkinViewApplier viewApplier);

    /**
     * 某个view 单独换肤
     */
    void applyToView(View view, boolean forceReload);

    /**
     * Loads the built-in skin skinId: the app's own resources.
     */
    void loadSkin(String skinId, SkinChangeListener listener);

    /**
     * Loads the skin package file at apkPath.
     */
    void loadSkinFromPath(String apkPath, SkinChangeListener listener);

    /**
     * Loads skinId through loader, which hands back the skin's resources.
     */
    void loadSkinWithLoader(String skinId, SkinAttrRegistrar loader, SkinChangeListener listener);

    /**
     * The current resources: the skin's, falling back to the app's own.
     */
    SkinResources getResourceManager();

    /**
     * Applies the current skin to view, and to its children when applyChild.
     */
    void applySkin(View view, boolean applyChild);

    /**
     * Applies the current skin to a view bound later (a list row), as {@link #applyToView}.
     */
    void attach(View view, boolean forceReload);
}
