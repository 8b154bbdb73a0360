/*
 * Declares typed handles for the five id'd views of the fragment_trending layout, including a
 * SmartRefreshLayout and a RecyclerView, along with the static factories that produce them. Every
 * path goes through DataBindingUtil with R.layout.fragment_trending. DataBindingUtil builds the
 * concrete subclass, which maps the views and calls the constructor. The overloads without a
 * component forward to the explicit-component ones using the default component.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmelin.lipstick.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed handles for the id'd views of R.layout.fragment_trending. Each is set once in the
 * constructor and annotated non-null.
 */
public abstract class FragmentTrendingBinding extends ViewDataBinding {
    /**
     * The layout's RecyclerView. This class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText searchEtPull;
    @NonNull
    public final RelativeLayout searchRegion;
    /**
     * A refresh container from the scwang smartrefresh library.
     */
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    @NonNull
    public final TextView trendingTitle;
    /**
     * Five views, passed in alphabetical field order: recyclerView, searchEtPull, searchRegion,
     * smartRefresh, trendingTitle. Subclasses must keep this sequence.
     */
    protected FragmentTrendingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, EditText searchEtPull, RelativeLayout searchRegion, SmartRefreshLayout smartRefresh, TextView trendingTitle) {
        // _localFieldCount tells the base class how many observables the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.searchEtPull = searchEtPull;
        this.searchRegion = searchRegion;
        this.smartRefresh = smartRefresh;
        this.trendingTitle = trendingTitle;
    }
    @NonNull
    public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot the result is added to root. Otherwise root only supplies layout
        // params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_trending, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent, so the root element's layout_ attributes are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_trending, null, false, bindingComponent);
    }
    public static FragmentTrendingBinding bind(@NonNull View view) {
        // Wraps an existing tree with the default component, so no new views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTrendingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from fragment_trending.
        return (FragmentTrendingBinding)bind(bindingComponent, view, R.layout.fragment_trending);
    }
}
