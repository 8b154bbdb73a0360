package com.zalmelin.common.skinloader;

/**
 * 皮肤变化时的监听
 */
public interface SkinChangeListener {
    /**
     * 皮肤更改开始
     *
     * @param skinPath 皮肤路径
     */
    void onSkinStart(String skinPath);

    /**
     * 皮肤更改成功
     *
     * @param skinPath 皮肤路径
     */
    void onSkinSuccess(String skinPath);

    /**
     * 皮肤更改失败
     *
     * @param skinPath 皮肤路径
     */
    void onSkinFailed(String skinPath);
}
