/*
 * Holds the RecyclerView and SmartRefreshLayout of the fragment_tag layout as public final fields.
 * Its static methods either inflate that layout through DataBindingUtil or wrap an existing view
 * tree. Each overload without a component substitutes DataBindingUtil.getDefaultComponent() and
 * delegates to its sibling, so all creation goes through the layout id R.layout.fragment_tag.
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

import com.zalmelin.lipstick.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class TagFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    /**
     * Receives the two views from the subclass after that subclass has mapped them out of the
     * tree. They stay fixed because the fields are final.
     */
    protected TagFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
    }
    @NonNull
    public static TagFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is false, root only supplies layout parameters. When it is true, the
     * inflated tree is added to root.
     */
    @NonNull
    public static TagFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_tag, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TagFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TagFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false for attaching, so the result is a detached view tree.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_tag, null, false, bindingComponent);
    }
    public static TagFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TagFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated fragment_tag root rather than creating views, then casts the
        // returned binding to this type.
        return (TagFragmentBinding)bind(bindingComponent, view, R.layout.fragment_tag);
    }
}
