/*
 * Exposes the views of the fragment_shelf layout as public final fields, and offers static methods
 * that either inflate that layout or bind a view tree already inflated from it. Every overload
 * that takes no component passes DataBindingUtil.getDefaultComponent() to its sibling. The inflate
 * path ends in DataBindingUtil.inflate with R.layout.fragment_shelf, and the bind path ends in
 * ViewDataBinding.bind with the same layout id. Either way, the caller receives a subclass
 * instance whose view fields are already filled.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalmelin.lipstick.R;

public abstract class ShelfFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView history;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View reset;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ImageView search;
    @NonNull
    public final View timerLayout;
    /**
     * A subclass supplies the views after locating them in the inflated tree. Because the fields
     * are final, each one refers to the same view for the life of the binding.
     */
    protected ShelfFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView history, RecyclerView recyclerView, View reset, NestedScrollView scrollView, ImageView search, View timerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.history = history;
        this.recyclerView = recyclerView;
        this.reset = reset;
        this.scrollView = scrollView;
        this.search = search;
        this.timerLayout = timerLayout;
    }
    @NonNull
    public static ShelfFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The other inflate overloads end here or in the two-argument form. With attachToRoot false,
     * root only supplies layout parameters and the new tree is not added to it.
     */
    @NonNull
    public static ShelfFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_shelf, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShelfFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attach, so the returned root has no container layout
     * parameters until a caller adds it somewhere.
     */
    @NonNull
    public static ShelfFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_shelf, null, false, bindingComponent);
    }
    public static ShelfFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on ViewDataBinding.bind returning the binding class for fragment_shelf. The
     * view passed in is meant to be that layout's root.
     */
    public static ShelfFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ShelfFragmentBinding)bind(bindingComponent, view, R.layout.fragment_shelf);
    }
}
