package com.zalmelin.common.skinloader;

import android.app.Activity;

/**
 * 皮肤组件的生命周期监控
 */
public interface SkinLifecycle {
    /**
     * Lifecycle callbacks the host must forward in order. Setters return a SkinLifecycle so
     * configuration calls can be chained.
     */
    void onResume();

    void onStart();

    void onStop();

    void onPause();

    void onDestroy();

    void onWindowFocusChanged(boolean hasFocus);

    /**
     * 应用皮肤
     */
    void applySkin();

    /**
     * 刷新皮肤
     */
    void refreshSkin();

    /**
     * 设置皮肤应用的等级
     *
     * @param level 皮肤等级
     */
    SkinLifecycle setSkinLevel(int level);

    SkinLifecycle setSkinOnResume(boolean fromResume);

    /**
     * 设置状态栏的皮肤应用
     *
     * @param enableState 是否启用
     */
    SkinLifecycle setStatusBarSkin(boolean enableState);

    /**
     * 设置导航栏的皮肤应用
     *
     * @param enableNavigation 是否启用
     */
    SkinLifecycle setNavigationBarSkin(boolean enableNavigation);

    /**
     * 获取对应的换肤器
     *
     * @return 皮肤换肤器
     */
    SkinViewInflater getInflater();

    /**
     * 使用皮肤对页面的更新
     *
     * @param activity activity
     */
    void applyActivity(Activity activity);

    /**
     * 设置自定义的view创建
     *
     * @param customViewFactory 自定义创建view
     */
    void setViewFactory(SkinViewFactory customViewFactory);
}
