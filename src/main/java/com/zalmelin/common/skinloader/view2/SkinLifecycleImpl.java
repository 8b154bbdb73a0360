/*
 * Per-activity skin hook that acts as the inflater's Factory2. Each tag goes to the custom view
 * factory, then to the AppCompat delegate, then to LayoutInflater.createView for skinnable tags,
 * and skinnable views are registered with their attributes. apply walks the decor view and, on API
 * 21 and later, can also recolour the status and navigation bars from theme attributes; onDestroy
 * unregisters the view tree and drops the activity.
 */
package com.zalmelin.common.skinloader.view2;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelin.common.skinloader.SkinLifecycle;
import com.zalmelin.common.skinloader.SkinViewFactory;
import com.zalmelin.common.skinloader.SkinViewInflater;
import com.zalmelin.common.skinloader.model.SkinAttr;
import com.zalmelin.common.skinloader.model.SkinView;

import java.util.ArrayList;
import java.util.List;

/**
 * Skin lifecycle of one activity. applyActivity (called before super.onCreate) sets this as the
 * activity inflater's factory, so every view inflated for the activity (dialogs and lists made
 * from its context too) that has a skinnable attribute is registered with SkinManagerImpl. The
 * skin is applied to the activity's views on the host's applySkin/refreshSkin and on resume.
 */
public class SkinLifecycleImpl implements SkinLifecycle, SkinViewInflater, LayoutInflater.Factory2 {

    /**
     * Tried in order for a tag without a dot, such as TextView; the first class found wins.
     */
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    /**
     * Null before applyActivity and after onDestroy; apply() returns early while it is null.
     */
    private Activity activity;
    private SkinViewFactory viewFactory;
    private boolean skinOnResume;
    private boolean statusBarSkin;
    private boolean navigationBarSkin;

    @Override
    public void applyActivity(Activity activity) {
        this.activity = activity;
        // An inflater takes a factory only once and throws IllegalStateException otherwise, so
        // this must run before anything inflates with it.
        activity.getLayoutInflater().setFactory2(this);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View view = viewFactory != null ? viewFactory.createView(name, context, attrs) : null;
        if (view == null && activity instanceof AppCompatActivity) {
            // AppCompat's factory is not installed once this one is; its delegate still makes the
            // AppCompat widgets.
            view = ((AppCompatActivity) activity).getDelegate().createView(parent, name, context, attrs);
        }
        // Non-skinnable tags return whatever was made so far, even null, which lets LayoutInflater
        // create the view itself.
        if (!isSkinnable(name, context, attrs)) {
            return view;
        }
        if (view == null) {
            view = createView(name, context, attrs);
        }
        if (view != null) {
            onViewCreated(view, name, context, attrs);
        }
        return view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // On this path the parent is null, and the AppCompat delegate also receives null.
        return onCreateView(null, name, context, attrs);
    }

    private View createView(String name, Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A dotted name is a full class name and gets one try with a null prefix; e.g. ImageView
        // succeeds at android.widget.ImageView.
        for (String prefix : name.indexOf('.') < 0 ? PREFIXES : new String[]{null}) {
            try {
                return inflater.createView(name, prefix, attrs);
            } catch (ClassNotFoundException e) {
                // not in this package
            }
        }
        return null;
    }

    @Override
    public boolean isSkinnable(String viewName, Context context, AttributeSet attrs) {
        // At least one attribute must name a registered applier and hold a resource reference;
        // readAttrs runs again in onViewCreated.
        return !readAttrs(context, attrs).isEmpty();
    }

    @Override
    public void onViewCreated(View view, String viewName, Context context, AttributeSet attrs) {
        // Recorded, not skinned: the view shows the app's own resources until an apply runs.
        SkinManagerImpl.getInstance().register(new SkinView(view, readAttrs(context, attrs)));
        if (viewFactory != null) {
            viewFactory.inflateSkin(view, viewName, context, attrs);
        }
    }

    /**
     * The attributes that have an applier and refer to a resource, e.g. android:background="@color/x".
     */
    private List<SkinAttr> readAttrs(Context context, AttributeSet attrs) {
        List<SkinAttr> list = new ArrayList<>();
        // Example: android:background="@color/x" has a non-zero resource id and is kept; a literal
        // "#fff" yields 0 and is dropped.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int resId = attrs.getAttributeResourceValue(i, 0);
            if (resId != 0 && SkinManagerImpl.getInstance().isSkinAttr(name)) {
                list.add(new SkinAttr(name, resId, context.getResources()));
            }
        }
        return list;
    }

    @Override
    public void onResume() {
        // Lets a skin change made while the activity was in the background reach it on return.
        if (skinOnResume) {
            applySkin();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        if (activity != null) {
            // Depth first, so every view under the decor view has its tag cleared and is removed
            // from ViewSkinRegistry.
            unregister(activity.getWindow().getDecorView());
            activity = null;
        }
    }

    private void unregister(View view) {
        SkinManagerImpl.getInstance().unregister(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unregister(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public void applySkin() {
        // Under the default skin this skips the view walk; refreshSkin always walks.
        apply(false);
    }

    @Override
    public void refreshSkin() {
        apply(true);
    }

    private void apply(boolean forceReload) {
        if (activity == null) {
            return;
        }
        SkinManagerImpl.getInstance().applyToView(activity.getWindow().getDecorView(), forceReload);
        // The window bar colour setters exist from API 21, so older devices skin only views.
        if (Build.VERSION.SDK_INT >= 21) {
            if (statusBarSkin) {
                activity.getWindow().setStatusBarColor(barColor(android.R.attr.statusBarColor));
            }
            if (navigationBarSkin) {
                activity.getWindow().setNavigationBarColor(barColor(android.R.attr.navigationBarColor));
            }
        }
    }

    /**
     * The theme's bar colour, taken through the skin when the theme names a colour resource.
     */
    private int barColor(int attr) {
        TypedValue value = new TypedValue();
        // Resolving with true follows references, so resourceId is the colour resource that the
        // theme names.
        activity.getTheme().resolveAttribute(attr, value, true);
        // Example: statusBarColor = @color/primary is read through the skin resources; a literal
        // colour gives resourceId 0, and value.data is used as is.
        return value.resourceId != 0
                ? SkinManagerImpl.getInstance().getResourceManager().getColor(value.resourceId)
                : value.data;
    }

    @Override
    public SkinLifecycle setSkinLevel(int level) {
        return this;
    }

    @Override
    public SkinLifecycle setSkinOnResume(boolean fromResume) {
        skinOnResume = fromResume;
        return this;
    }

    @Override
    public SkinLifecycle setStatusBarSkin(boolean enableState) {
        // The bar flags take effect on the next apply, not immediately.
        statusBarSkin = enableState;
        return this;
    }

    @Override
    public SkinLifecycle setNavigationBarSkin(boolean enableNavigation) {
        navigationBarSkin = enableNavigation;
        return this;
    }

    @Override
    public SkinViewInflater getInflater() {
        return this;
    }

    @Override
    public void setViewFactory(SkinViewFactory customViewFactory) {
        // Consulted only for views inflated after this call.
        viewFactory = customViewFactory;
    }
}
