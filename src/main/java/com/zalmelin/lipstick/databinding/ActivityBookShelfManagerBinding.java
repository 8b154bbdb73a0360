/*
 * Holds typed references to the bookshelf manager layout's views and provides the inflate and bind
 * entry points for R.layout.activity_book_shelf_manager_layout. Every inflate overload ends in
 * DataBindingUtil.inflate, and both bind overloads end in ViewDataBinding.bind. Where no component
 * is given, DataBindingUtil.getDefaultComponent() is supplied. No included binding is declared, so
 * the constructor only stores fields.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmelin.lipstick.R;

public abstract class ActivityBookShelfManagerBinding extends ViewDataBinding {
    @NonNull
    public final TextView allChoose;
    @NonNull
    public final ImageView close;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView remove;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Typed as plain View, so callers need a cast for any widget-specific method.
     */
    @NonNull
    public final View timerLayout;
    @NonNull
    public final TextView title;

    protected ActivityBookShelfManagerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView allChoose
        , ImageView close
        , RecyclerView recyclerView
        , TextView remove
        , NestedScrollView scrollView
        , View timerLayout
        , TextView title
        ) {
        // Fields are assigned after super, as Java requires; all are final and set only here.
        super(bindingComponent, root, localFieldCount);
        this.allChoose = allChoose;
        this.close = close;
        this.recyclerView = recyclerView;
        this.remove = remove;
        this.scrollView = scrollView;
        this.timerLayout = timerLayout;
        this.title = title;
    }

    @NonNull
    public static ActivityBookShelfManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; with attachToRoot false the view is inflated but not added to it.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBookShelfManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityBookShelfManagerBinding>inflate(inflater, R.layout.activity_book_shelf_manager_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBookShelfManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBookShelfManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityBookShelfManagerBinding>inflate(inflater, R.layout.activity_book_shelf_manager_layout
        , null
        , false
        , bindingComponent)
        ;
    }
    public static ActivityBookShelfManagerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBookShelfManagerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Casts from the base ViewDataBinding type; the layout id ties the view to this layout's
        // binding.
        return (ActivityBookShelfManagerBinding)bind(bindingComponent, view, R.layout.activity_book_shelf_manager_layout);
    }
}
