/*
 * Immutable description of one attribute; the constructor resolves the entry and type names once
 * from the given Resources, so appliers read them as fields.
 */
package com.zalmelin.common.skinloader.model;

import android.content.res.Resources;

/**
 * One skinnable attribute of a view: the attribute name and the resource it refers to, with that
 * resource's entry name (e.g. "read_bg") and type name ("color", "drawable", "mipmap").
 */
public class SkinAttr {

    public final String attrName;
    public final int resId;
    public final String entryName;
    public final String typeName;

    public SkinAttr(String attrName, int resId, Resources resources) {
        this.attrName = attrName;
        this.resId = resId;
        this.entryName = resources.getResourceEntryName(resId);
        // Throws Resources.NotFoundException when resId is not known to these Resources.
        this.typeName = resources.getResourceTypeName(resId);
    }
}
