package com.zalmelin.common.skinloader;

import android.view.View;

import java.util.List;

/**
 * View的管理
 */
public interface SkinViewManager {

    /**
     * Forgets every registered view.
     */
    SkinViewManager clear();

    List<View> getSkinViews();

    /**
     * 添加皮肤的view
     *
     * @param view view
     * @return SkinViewManager
     */
    SkinViewManager addSkinView(View view);

    /**
     * 移除对应的skin view
     */
    SkinViewManager removeSkinView(View view);

    /**
     * 是否自动进行换肤
     *
     * @param autoSkin 是否自动进行换肤
     */
    void setAutoSkin(boolean autoSkin);
}
