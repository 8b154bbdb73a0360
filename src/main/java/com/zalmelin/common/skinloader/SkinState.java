package com.zalmelin.common.skinloader;

/**
 * 获取到换肤的状态
 */
public interface SkinState {
    /**
     * 皮肤是否应用
     *
     * @return 是否应用皮肤
     */
    boolean isSkinApplied();

    /**
     * 皮肤是否激活
     *
     * @return 是否激活
     */
    boolean isSkinEnabled();

    /**
     * 重置皮肤缓存
     */
    void resetCache();
}
