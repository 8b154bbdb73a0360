/*
 * Declares the category screen's binding: the included navigation bar's binding and the
 * RecyclerView, set once by a subclass, with static factories that inflate activity_category or
 * bind an existing root. Factories without a component use DataBindingUtil's default component.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalmelin.lipstick.R;

/**
 * View holder for activity_category: the included navigation bar over the category grid.
 */
public abstract class ActivityCategoryBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final CommonNavigationBarBinding navigationBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    protected ActivityCategoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CommonNavigationBarBinding navigationBar, android.support.v7.widget.RecyclerView recyclerView) {
        // The local field count comes from the subclass and sizes ViewDataBinding's observed-field
        // tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationBar = navigationBar;
        // Registers the bar as a contained binding so its rebinds and lifecycle follow this one.
        setContainedBinding(this.navigationBar);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Default-component variant; delegates to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The explicit type argument holds only while activity_category produces this binding
        // class.
        return DataBindingUtil.<ActivityCategoryBinding>inflate(inflater, R.layout.activity_category, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent means the root comes back unattached and its XML layout params are not
        // applied.
        return DataBindingUtil.<ActivityCategoryBinding>inflate(inflater, R.layout.activity_category, null, false, component);
    }
    public static ActivityCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // view must be the root of an inflated activity_category, or the cast fails.
        return (ActivityCategoryBinding)bind(component, view, R.layout.activity_category);
    }
}
