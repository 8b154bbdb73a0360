/*
 * A chain of calls that edits one view's SkinView; if the view already carries one under
 * R.id.skin_view, the chain extends it rather than starting fresh. Attribute edits change that
 * list in place, while the view-level add and remove calls register or unregister other views at
 * once. setForceReload is read only by setLazyLoad.
 */
package com.zalmelin.common.skinloader.view2;

import android.view.View;

import com.zalmelin.common.R;
import com.zalmelin.common.skinloader.SkinBuilder;
import com.zalmelin.common.skinloader.model.SkinAttr;
import com.zalmelin.common.skinloader.model.SkinView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Collects skin attributes for one view made in code; setLazyLoad ends the chain, registering
 * the view and, unless lazy, applying the current skin to it at once.
 */
public class SkinBuilderImpl implements SkinBuilder {

    private final SkinView skinView;
    private boolean forceReload;

    public SkinBuilderImpl(View view) {
        Object tag = view.getTag(R.id.skin_view);
        skinView = tag instanceof SkinView ? (SkinView) tag : new SkinView(view, new ArrayList<SkinAttr>());
    }

    @Override
    public SkinBuilder addSkinViews(SkinView... skinViews) {
        for (SkinView v : skinViews) {
            // Registers each given view at once, independent of setLazyLoad.
            SkinManagerImpl.getInstance().register(v);
        }
        return this;
    }

    @Override
    public SkinBuilder addSkinAttrViews(SkinAttr... skinAttrViews) {
        // Once the view is registered, its tag holds this same list, so later additions need no
        // re-registration.
        skinView.attrs.addAll(Arrays.asList(skinAttrViews));
        return this;
    }

    @Override
    public SkinBuilder removeSkinViews(SkinView... skinViews) {
        for (SkinView v : skinViews) {
            // Only the view matters: its tag is cleared whatever attributes the SkinView holds.
            SkinManagerImpl.getInstance().unregister(v.view);
        }
        return this;
    }

    @Override
    public SkinBuilder removeSkinAttrViews(SkinAttr... skinAttrViews) {
        // SkinAttr does not override equals, so only these exact instances are removed.
        skinView.attrs.removeAll(Arrays.asList(skinAttrViews));
        return this;
    }

    @Override
    public SkinBuilder addSkinViewList(List<SkinView> skinViews) {
        return addSkinViews(skinViews.toArray(new SkinView[0]));
    }

    @Override
    public SkinBuilder removeSkinViewList(List<SkinView> skinViews) {
        return removeSkinViews(skinViews.toArray(new SkinView[0]));
    }

    @Override
    public SkinBuilder addSkinAttr(String attrName, int attrValue) {
        // Names resolve through the view's Resources, so attrValue must be a resource id.
        return addSkinAttrViews(new SkinAttr(attrName, attrValue, skinView.view.getResources()));
    }

    @Override
    public SkinBuilder removeSkinAttr(String attrName, int attrValue) {
        // Matches by name and id, so equal-valued copies and duplicates are all removed.
        for (Iterator<SkinAttr> it = skinView.attrs.iterator(); it.hasNext(); ) {
            SkinAttr attr = it.next();
            if (attr.attrName.equals(attrName) && attr.resId == attrValue) {
                it.remove();
            }
        }
        return this;
    }

    @Override
    public SkinBuilder setForceReload(boolean forceReload) {
        this.forceReload = forceReload;
        return this;
    }

    @Override
    public void setLazyLoad(boolean lazyLoad) {
        // Must end the chain: this builder's own view is registered only here.
        SkinManagerImpl.getInstance().register(skinView);
        if (!lazyLoad) {
            // Walks the view and its children; without forceReload nothing happens under the
            // default skin.
            SkinManagerImpl.getInstance().applyToView(skinView.view, forceReload);
        }
    }
}
