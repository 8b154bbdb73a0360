/*
 * Declares the list screen's binding: the included navigation bar's binding, the
 * SmartRefreshLayout and the RecyclerView inside it, set once by a subclass. Static factories
 * inflate activity_more or bind an existing root, using DataBindingUtil's default component when
 * none is passed.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalmelin.lipstick.R;

/**
 * View holder for activity_more: the navigation bar and a refreshable list of books.
 */
public abstract class ActivityMoreBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final CommonNavigationBarBinding navigation;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    protected ActivityMoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CommonNavigationBarBinding navigation, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.support.v7.widget.RecyclerView recyclerView) {
        // The local field count comes from the subclass and sizes ViewDataBinding's observed-field
        // tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.navigation = navigation;
        // Registers the bar as a contained binding so its rebinds and lifecycle follow this one.
        setContainedBinding(this.navigation);
        // The refresh layout and list are plain views; loading and paging are wired elsewhere.
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Default-component variant; delegates to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The type argument holds only while activity_more produces this binding class.
        return DataBindingUtil.<ActivityMoreBinding>inflate(inflater, R.layout.activity_more, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMoreBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent means the root comes back unattached and its XML layout params are not
        // applied.
        return DataBindingUtil.<ActivityMoreBinding>inflate(inflater, R.layout.activity_more, null, false, component);
    }
    public static ActivityMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMoreBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // view must be the root of an inflated activity_more, or the cast fails.
        return (ActivityMoreBinding)bind(component, view, R.layout.activity_more);
    }
}
