package com.zalmelin.common.skinloader;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * 皮肤资源的获取
 */
public interface SkinResources {

    /**
     * 按资源名获取图片
     *
     * @param defaultResId 默认资源id
     * @param resName      资源名
     * @return 图片资源
     * @throws Resources.NotFoundException 未找到对应的资源
     */
    Drawable getDrawableByName(int defaultResId,String resName) throws Resources.NotFoundException;

    /**
     * 按资源名和资源类型获取颜色{@link ColorStateList}
     *
     * @param defaultResId 默认资源id
     * @param resType      资源类型
     * @param resName      资源名
     * @return 颜色{@link ColorStateList}
     * @throws Resources.NotFoundException 未找到对应的资源
     */
    ColorStateList getColorStateByName(int defaultResId,final String resType,String resName) throws Resources.NotFoundException;

    /**
     * 获取图片
     *
     * @param resId 资源id
     * @return 图片资源
     * @throws Resources.NotFoundException 未找到对应的资源id
     */
    Drawable getDrawable(int resId) throws Resources.NotFoundException;

    /**
     * 皮肤包的路径
     * @return 皮肤包的路径
     */
    String getSkinPath();

    /**
     * 获取字体的颜色{@link ColorStateList}
     *
     * @param resId 资源id
     * @return 颜色{@link ColorStateList}
     * @throws Resources.NotFoundException 未找到对应的资源id
     */
    ColorStateList getColorStateList(int resId) throws Resources.NotFoundException;

    /**
     * 按名字获取颜色
     *
     * @param nameResId 默认颜色的资源id
     * @param resName 当前获取的原有颜色的名字
     * @return 颜色
     * @throws Resources.NotFoundException 未找到对应的资源
     */
    int getColorByName(int nameResId,String resName) throws Resources.NotFoundException;

    /**
     * 按名字获取对应的颜色值
     * @param nameResId 颜色属性id
     * @param resName 对应的资源名
     * @return ColorStateList
     * @throws Resources.NotFoundException 未找到对应的资源
     */
    ColorStateList getColorStateListByName(int nameResId,String resName) throws Resources.NotFoundException;

    /**
     * 获取颜色
     *
     * @param resId 资源id
     * @return 颜色
     * @throws Resources.NotFoundException 未找到对应的资源id
     */
    int getColor(int resId) throws Resources.NotFoundException;
    /**
     * 检查是否为默认皮肤
     * @return 是否为默认皮肤
     */
    boolean isDefault();
    /**
     * 设置皮肤包资源
     * @param skinPath 皮肤包的路径
     * @param skinResources 皮肤包资源
     */
    void setSkinResources(String skinPath, SkinResources skinResources);
}
