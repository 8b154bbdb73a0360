/*
 * Holds a process-wide list of weak references to views that take part in skinning. Views are
 * added once each, matched by identity, and removed on request. setAutoSkin passes every
 * still-live view to the skin manager's applySkin, and getSkinViews returns the live ones. Weak
 * references let views be collected, but cleared entries stay in the list until clear runs.
 */
package com.zalmelin.common.skinloader.view2;

import android.view.View;

import com.zalmelin.common.skinloader.SkinLoader;
import com.zalmelin.common.skinloader.SkinViewManager;
import com.zalmelin.common.skinloader.base.utils.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ViewSkinRegistry implements SkinViewManager{

    private ArrayList<WeakReference<View>> viewRefs = new ArrayList<>();

    private ViewSkinRegistry() {}
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ViewSkinRegistry instance;
    public static ViewSkinRegistry getInstance() {
        if (instance == null) {
            synchronized (ViewSkinRegistry.class) {
                if (instance == null) {
                    instance = new ViewSkinRegistry();
                }
            }
        }
        return instance;
    }

    @Override
    public SkinViewManager addSkinView(View view) {
        ArrayList<WeakReference<View>> snapshot = (ArrayList<WeakReference<View>>) viewRefs.clone();
        for (WeakReference<View> weakReference : snapshot) {
            // Identity check against live referents, so adding the same view twice leaves one
            // entry.
            if (weakReference != null && view == weakReference.get()) {
                return this;
            }
        }
        viewRefs.add(new WeakReference<View>(view));
        return this;
    }

    @Override
    public SkinViewManager removeSkinView(View view) {
        // Iterates a clone so removing from viewRefs inside the loop cannot disturb the iteration;
        // only the first matching reference is removed.
        ArrayList<WeakReference<View>> snapshot = (ArrayList<WeakReference<View>>) viewRefs.clone();
        for (WeakReference<View> weakReference : snapshot) {
            if (weakReference != null) {
                if (view == weakReference.get()) {
                    viewRefs.remove(weakReference);
                    break;
                }
            }
        }
        return this;
    }

    @Override
    public SkinViewManager clear() {
        if (CollectionUtils.isEmpty(viewRefs)) {
            return this;
        }
        viewRefs.clear();
        return this;
    }

    @Override
    public void setAutoSkin(boolean autoSkin) {
        if (CollectionUtils.isEmpty(viewRefs)) return ;
        for (WeakReference<View> weakReference : viewRefs) {
            if (weakReference != null && weakReference.get() != null)
                SkinLoader.getSkinManager().applySkin(weakReference.get(), autoSkin);
        }
    }

    @Override
    public List<View> getSkinViews() {
        List<View> views = new ArrayList<>();
        ArrayList<WeakReference<View>> snapshot = (ArrayList<WeakReference<View>>) viewRefs.clone();
        for (WeakReference<View> weakReference : snapshot) {
            if (weakReference != null) {
                // References whose views were collected are skipped, so the returned list, new on
                // each call, holds only live views.
                if (weakReference.get() != null)
                    views.add(weakReference.get());
            }
        }
        return views;
    }
}
