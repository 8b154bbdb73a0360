/*
 * Gives typed access to the splash layout's root FrameLayout and creates or attaches that binding.
 * All the inflate overloads end in DataBindingUtil.inflate with R.layout.activity_splash, and the
 * bind overloads wrap a view tree that is already inflated. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the fuller overload. The class is abstract,
 * so the object DataBindingUtil returns is a subclass that supplies the view through the protected
 * constructor.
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

import com.zalmelin.lipstick.R;

/**
 * Typed view holder for R.layout.activity_splash. It exposes only the splash container.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding  {

    /**
     * Final, so it always refers to the view given at construction.
     */
    @NonNull
    public final FrameLayout splashContainer;

    /**
     * The container parameter fills splashContainer.
     */
    protected ActivitySplashBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashContainer = container;
    }

    //static getters and inflate
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot) {
        // Delegates using the default component, which may be null.
        return inflate(_inflater, _root, _attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater _inflater,
        @Nullable ViewGroup _root, boolean _attachToRoot,
        @Nullable DataBindingComponent _bindingComponent) {
            // The cast depends on activity_splash producing an ActivitySplashBinding.
            return android.databinding.DataBindingUtil
                .inflate(_inflater
                , R.layout.activity_splash, _root, _attachToRoot, _bindingComponent);
    }
    /**
     * Same as the two-argument overload with the default component, so the tree is inflated
     * without a parent.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater _inflater,
        @Nullable DataBindingComponent _bindingComponent) {
            // No parent is used, so the root's XML layout params are not applied.
            return android.databinding.DataBindingUtil
                .inflate(_inflater
                , R.layout.activity_splash, null, false, _bindingComponent);
    }
    /**
     * Unlike the inflate overloads, this is not marked NonNull; the result comes from
     * ViewDataBinding.bind for an existing view tree.
     */
    public static ActivitySplashBinding bind(@NonNull View _view) {
        return bind(_view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot absent there is no parent here; the view and its children must already
     * exist.
     */
    public static ActivitySplashBinding bind(@NonNull View _view,
        @Nullable DataBindingComponent _bindingComponent) {
            // _view must be the root of an inflated activity_splash.
            return (ActivitySplashBinding)bind(_bindingComponent, _view, R.layout.activity_splash);
  }

}
