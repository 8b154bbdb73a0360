/*
 * Declares the search screen's binding: the title bar, search field, cancel button, history area
 * and root layout, set once by a subclass. Static factories inflate activity_search or bind an
 * existing root through DataBindingUtil, using the default component when none is passed. Unlike
 * most screens it has no included navigation bar, so it registers no contained binding.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.widget.ClearEditText;

/**
 * Typed view holder for R.layout.activity_search. Its fields are set once in the constructor.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding  {

    @NonNull
    public final FrameLayout historyLayout;
    @NonNull
    public final TextView cancelButton;
    /**
     * searchEt is the app's own ClearEditText, so the subclass's cast requires the layout to use
     * that class.
     */
    @NonNull
    public final ClearEditText searchEt;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout titleBar;

    /**
     * The parameters are not in field order; each is assigned by name, so a subclass must pass
     * views in parameter order.
     */
    protected ActivitySearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView cancelButton, ClearEditText searchEt, FrameLayout historyLayout
            , RelativeLayout rootLayout
            , RelativeLayout titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.searchEt = searchEt;
        this.historyLayout = historyLayout;
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
    }

    //static getters and inflate
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot) {
        // Delegates using the default component, which may be null.
        return inflate(_inflater, _root, _attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both three- and four-argument inflate forms land here, the only inflate that takes a parent.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater _inflater,
        @Nullable ViewGroup _root, boolean _attachToRoot,
        @Nullable DataBindingComponent _bindingComponent) {
            // The cast depends on activity_search producing an ActivitySearchBinding.
            return android.databinding.DataBindingUtil
                .inflate(_inflater
                , R.layout.activity_search, _root, _attachToRoot, _bindingComponent);
    }
    /**
     * Delegates to the parentless form with the default component.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater _inflater,
        @Nullable DataBindingComponent _bindingComponent) {
            // With no parent, the root's XML layout params are ignored, and the view is returned
            // unattached.
            return android.databinding.DataBindingUtil
                .inflate(_inflater
                , R.layout.activity_search, null, false, _bindingComponent);
    }
    /**
     * Binds with the default component, like the one-argument inflate.
     */
    public static ActivitySearchBinding bind(@NonNull View _view) {
        return bind(_view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result down from ViewDataBinding, so a view of another layout throws
     * ClassCastException.
     */
    public static ActivitySearchBinding bind(@NonNull View _view,
        @Nullable DataBindingComponent _bindingComponent) {
            // _view must be the root of an inflated activity_search.
            return (ActivitySearchBinding)bind(_bindingComponent, _view, R.layout.activity_search);
  }

}
