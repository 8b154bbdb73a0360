/*
 * Declares the typed view holder for activity_read_history_layout. It has four non-null final
 * fields: a View, a CommonNavigationBarBinding, a RecyclerView and a SmartRefreshLayout. Callers
 * obtain instances only through the static inflate and bind overloads. These supply the default
 * binding component when none is given and pass this layout id to the data binding library.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalmelin.lipstick.R;

/**
 * View holder for activity_read_history_layout. empty is a plain View, and the navigation bar
 * is a nested binding.
 */
public abstract class ActivityReadHistoryLayoutBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final View empty;
    @NonNull
    public final CommonNavigationBarBinding navigation;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Argument order is empty, bar, recycler view, then refresh layout. This is not slot
     * order: the recycler view is slot 4 and the refresh layout slot 3.
     */
    protected ActivityReadHistoryLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View empty, CommonNavigationBarBinding navigation, android.support.v7.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.empty = empty;
        this.navigation = navigation;
        // Links the included bar binding to this one as its container, so the bar's rebind
        // requests go through this binding. The field must be assigned before this call.
        setContainedBinding(this.navigation);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters for the inflated tree. With
     * true, the tree is also added to root.
     */
    @NonNull
    public static ActivityReadHistoryLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReadHistoryLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityReadHistoryLayoutBinding>inflate(inflater, R.layout.activity_read_history_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityReadHistoryLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root view gets no parent-generated layout parameters and is
     * attached nowhere.
     */
    @NonNull
    public static ActivityReadHistoryLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityReadHistoryLayoutBinding>inflate(inflater, R.layout.activity_read_history_layout, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_read_history_layout instead of inflating a new
     * one.
     */
    public static ActivityReadHistoryLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReadHistoryLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityReadHistoryLayoutBinding)bind(component, view, R.layout.activity_read_history_layout);
    }
}
