/*
 * Singleton that must be init()ed before use: it owns the FallbackResourceManager, the attribute
 * appliers for background, textColor and src, and listeners keyed by view name. A load switches
 * the path and SkinResources, then reports success to all listeners. Applying reads each view's
 * tagged SkinView, runs the applier for each attribute and recurses into children.
 */
package com.zalmelin.common.skinloader.view2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmelin.common.R;
import com.zalmelin.common.skinloader.SkinAttrRegistrar;
import com.zalmelin.common.skinloader.SkinChangeListener;
import com.zalmelin.common.skinloader.SkinManager;
import com.zalmelin.common.skinloader.SkinResources;
import com.zalmelin.common.skinloader.SkinViewApplier;
import com.zalmelin.common.skinloader.model.SkinAttr;
import com.zalmelin.common.skinloader.model.SkinView;
import com.zalmelin.common.skinloader.resource.FallbackResourceManager;
import com.zalmelin.common.skinloader.resource.SkinLoadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The skin manager: holds the current skin behind a FallbackResourceManager, keeps each registered
 * view's skin attributes under the view's tag R.id.skin_view, and re-applies them when a skin
 * loads. Attributes are applied by the applier registered for their name.
 */
public class SkinManagerImpl implements SkinManager {

    private static final SkinManagerImpl INSTANCE = new SkinManagerImpl();

    /**
     * Keyed by attribute name; inflation records only attributes named here, so an applier added
     * later affects only later inflation.
     */
    private final Map<String, SkinViewApplier> appliers = new HashMap<>();
    /**
     * One listener per view name; a second one under the same name replaces the first.
     */
    private final Map<String, SkinChangeListener> listeners = new HashMap<>();
    private FallbackResourceManager resourceManager;
    private SkinResources skinResources;
    private String skinPath;

    private SkinManagerImpl() {
        addSkinApplier("background", (view, attr, res) -> {
            // Colour resources become a plain background colour; drawables and mipmaps are set as
            // a Drawable.
            if ("color".equals(attr.typeName)) {
                view.setBackgroundColor(res.getColorByName(attr.resId, attr.entryName));
            } else {
                view.setBackground(res.getDrawableByName(attr.resId, attr.entryName));
            }
        });
        addSkinApplier("textColor", (view, attr, res) -> {
            // Takes a ColorStateList, so state-dependent text colours keep their states; other
            // views are ignored.
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(res.getColorStateListByName(attr.resId, attr.entryName));
            }
        });
        addSkinApplier("src", (view, attr, res) -> {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(res.getDrawableByName(attr.resId, attr.entryName));
            }
        });
    }

    public static SkinManagerImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Context context) {
        // Keeps the application context, so the singleton holds no activity.
        resourceManager = new FallbackResourceManager(context.getApplicationContext());
    }

    @Override
    public void addSkinListener(String viewName, SkinChangeListener listener) {
        listeners.put(viewName, listener);
    }

    @Override
    public void removeSkinListener(String viewName, SkinChangeListener listener) {
        // Removes only when this exact object is registered, so a stale remove cannot drop a newer
        // listener.
        if (listeners.get(viewName) == listener) {
            listeners.remove(viewName);
        }
    }

    @Override
    public void setSkinPath(String skinPath) {
        this.skinPath = skinPath;
    }

    @Override
    public void setSkinResources(SkinResources skinResources) {
        this.skinResources = skinResources;
        // Reads skinPath, so setSkinPath must come first; throws NullPointerException before init.
        resourceManager.setSkinResources(skinPath, skinResources);
    }

    @Override
    public SkinResources getSkinResources() {
        return skinResources;
    }

    @Override
    public void addSkinAttr(String attrName, SkinAttrRegistrar attrResource, SkinChangeListener listener) {
        // attrName is handed to the loader as the skin id.
        loadSkinWithLoader(attrName, attrResource, listener);
    }

    @Override
    public void addSkinApplier(String viewTag, SkinViewApplier viewApplier) {
        appliers.put(viewTag, viewApplier);
    }

    @Override
    public void applyToView(View view, boolean forceReload) {
        // Under the default skin, views already show the app's own resources.
        if (forceReload || !resourceManager.isDefault()) {
            // Example: under the default skin applyToView(v, false) does nothing, while
            // applyToView(v, true) walks the whole tree.
            applySkin(view, true);
        }
    }

    @Override
    public void attach(View view, boolean forceReload) {
        applyToView(view, forceReload);
    }

    @Override
    public void applySkin(View view, boolean applyChild) {
        // Untagged views are skipped but still descended into, so plain containers do not block
        // their children.
        Object tag = view.getTag(R.id.skin_view);
        if (tag instanceof SkinView) {
            for (SkinAttr attr : ((SkinView) tag).attrs) {
                SkinViewApplier applier = appliers.get(attr.attrName);
                // Attributes added through SkinBuilderImpl are not checked against appliers, so
                // names without one are skipped here.
                if (applier != null) {
                    applier.applySkin(view, attr, resourceManager);
                }
            }
        }
        if (applyChild && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applySkin(group.getChildAt(i), true);
            }
        }
    }

    @Override
    public void loadSkin(String skinId, SkinChangeListener listener) {
        // The built-in skin is the app's own resources.
        for (SkinChangeListener l : listeners(listener)) {
            l.onSkinStart(skinId);
        }
        // Passes null SkinResources with the skin id as the path; listeners hear onSkinStart and
        // then onSkinSuccess, with the caller's listener last.
        loaded(skinId, null, listener);
    }

    @Override
    public void loadSkinFromPath(String apkPath, SkinChangeListener listener) {
        // Skin package files are not loaded: MODE_TYPE_2, the only caller, is never selected.
        for (SkinChangeListener l : listeners(listener)) {
            // No state changes, so the previous skin stays active.
            l.onSkinFailed(apkPath);
        }
    }

    @Override
    public void loadSkinWithLoader(String skinId, SkinAttrRegistrar loader, final SkinChangeListener listener) {
        // The loader decides when the callbacks run; progress reports are ignored.
        loader.register(skinId, new SkinLoadCallback() {
            @Override
            public void onSkinStart(String skinPath) {
                for (SkinChangeListener l : listeners(listener)) {
                    l.onSkinStart(skinPath);
                }
            }

            @Override
            public void onSkinLoaded(String skinPath, SkinResources skinResources) {
                loaded(skinPath, skinResources, listener);
            }

            @Override
            public void onSkinProgress(String skinPath, int progress) {
            }
        });
    }

    @Override
    public SkinResources getResourceManager() {
        return resourceManager;
    }

    boolean isSkinAttr(String attrName) {
        return appliers.containsKey(attrName);
    }

    void register(SkinView skinView) {
        // Overwrites any earlier SkinView on the view, so the last registration wins.
        skinView.view.setTag(R.id.skin_view, skinView);
        ViewSkinRegistry.getInstance().addSkinView(skinView.view);
    }

    void unregister(View view) {
        view.setTag(R.id.skin_view, null);
        ViewSkinRegistry.getInstance().removeSkinView(view);
    }

    private void loaded(String skinPath, SkinResources skinResources, SkinChangeListener listener) {
        // Path first, because setSkinResources passes skinPath to the resource manager.
        setSkinPath(skinPath);
        setSkinResources(skinResources);
        // Registered views are applied one by one, so children are not walked again.
        ViewSkinRegistry.getInstance().setAutoSkin(false);
        // No view is reapplied here; success is reported once the resources are switched.
        for (SkinChangeListener l : listeners(listener)) {
            l.onSkinSuccess(skinPath);
        }
    }

    private List<SkinChangeListener> listeners(SkinChangeListener listener) {
        // A snapshot, so a listener may add or remove listeners during its callback without
        // disturbing the loop.
        List<SkinChangeListener> all = new ArrayList<>(listeners.values());
        if (listener != null) {
            // If the caller's listener is also registered, it is called twice.
            all.add(listener);
        }
        return all;
    }
}
