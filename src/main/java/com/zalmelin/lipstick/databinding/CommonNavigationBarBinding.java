/*
 * Holds the navigation bar's root RelativeLayout, back image, title text and right image, and
 * builds that binding for R.layout.common_navigation_bar. It can be inflated alone through the
 * static inflate overloads or attached to an existing tree with bind; overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Screens that include the bar receive an
 * instance as a child binding rather than calling these factories.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalmelin.lipstick.R;

/**
 * View holder for common_navigation_bar, the title bar the activity layouts include: a back
 * button, a title and a right image that starts hidden.
 */
public abstract class CommonNavigationBarBinding extends android.databinding.ViewDataBinding {
    /**
     * The bar's root view itself, not a child, so changes to it affect the whole bar.
     */
    @NonNull
    public final android.widget.RelativeLayout navigationLayout;
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.ImageView rightImage;
    /**
     * Views in order: root, back, title, right image; a subclass must pass them that way.
     */
    protected CommonNavigationBarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout navigationLayout, android.widget.ImageView back, android.widget.TextView title, android.widget.ImageView rightImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationLayout = navigationLayout;
        this.back = back;
        this.title = title;
        this.rightImage = rightImage;
    }

    @NonNull
    public static CommonNavigationBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the bar is added under root before the binding is returned; with
     * false, root only supplies layout params.
     */
    @NonNull
    public static CommonNavigationBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<CommonNavigationBarBinding>inflate(inflater, R.layout.common_navigation_bar, root, attachToRoot, component);
    }
    @NonNull
    public static CommonNavigationBarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent, so the bar's layout params stay unresolved until the caller adds it.
     */
    @NonNull
    public static CommonNavigationBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<CommonNavigationBarBinding>inflate(inflater, R.layout.common_navigation_bar, null, false, component);
    }
    public static CommonNavigationBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CommonNavigationBarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a common_navigation_bar, included or inflated alone.
        return (CommonNavigationBarBinding)bind(component, view, R.layout.common_navigation_bar);
    }
}
