/*
 * Declares the about screen's eleven view references, set once by a subclass, and static factories
 * that inflate activity_about_us or bind an existing view through DataBindingUtil. Every factory
 * without a component argument delegates to one that takes DataBindingUtil's default component, so
 * all inflation goes through the two component-taking inflate methods or bind.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmelin.lipstick.R;

/**
 * Typed view holder for R.layout.activity_about_us. A subclass fills every field from the inflated
 * view tree, and the fields never change after construction.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding  {

    /**
     * All eleven references are filled from the mapped view tree and none may be null.
     */
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView copyrightView;
    @NonNull
    public final ImageView logoImage;
    /**
     * Holds the included bar's own binding rather than its root view, so its views are reached
     * through it.
     */
    @NonNull
    public final CommonNavigationBarBinding navigation;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView version;
    @NonNull
    public final TextView websiteView;
    @NonNull
    public final TextView footerView;
    /**
     * The two agreement views are plain TextViews; this class sets no click handling on them.
     */
    @NonNull
    public final TextView userAgreement;
    @NonNull
    public final TextView privacyAgreement;

    /**
     * The parameters are not in field order, so a subclass must pass the views by position to land
     * in the right fields.
     */
    protected ActivityAboutUsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView contentView, TextView copyrightView, TextView subtitleView, TextView titleView
        , ImageView logoImage, CommonNavigationBarBinding navigation
        , TextView version, TextView websiteView
            , TextView footerView
        , TextView userAgreement, TextView privacyAgreement
    ) {
        // Passes the local field count through; the subclass uses 1, for the navigation binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.copyrightView = copyrightView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.logoImage = logoImage;
        this.navigation = navigation;
        // Registers the included navigation bar as a child binding, so it is rebound along with
        // this one.
        setContainedBinding(this.navigation);
        // The remaining views are set after the navigation bar is registered; their order here has
        // no effect.
        this.version = version;
        this.websiteView = websiteView;
        this.footerView = footerView;
        this.userAgreement = userAgreement;
        this.privacyAgreement = privacyAgreement;
    }

    //static getters and inflate
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot) {
        // Uses whatever default component was set on DataBindingUtil, which may be null.
        return inflate(_inflater, _root, _attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both the three- and four-argument inflate forms end here; the type argument is inferred from
     * the return type.
     */
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater _inflater,
        @Nullable ViewGroup _root, boolean _attachToRoot,
        @Nullable DataBindingComponent _bindingComponent) {
            // The cast holds only while activity_about_us produces an ActivityAboutUsBinding. If
            // the layout is changed to another binding type, this fails at runtime.
            return android.databinding.DataBindingUtil
                .inflate(_inflater
                , R.layout.activity_about_us, _root, _attachToRoot, _bindingComponent);
    }
    /**
     * Delegates to the parentless two-argument inflate with the default component.
     */
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns an unattached binding; the caller must add its root to a parent itself.
     */
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater _inflater,
        @Nullable DataBindingComponent _bindingComponent) {
            // With no parent, the layout params declared on the XML root are not applied.
            return android.databinding.DataBindingUtil
                .inflate(_inflater
                , R.layout.activity_about_us, null, false, _bindingComponent);
    }
    /**
     * Uses the default component, like the one-argument inflate.
     */
    public static ActivityAboutUsBinding bind(@NonNull View _view) {
        return bind(_view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast down from ViewDataBinding, so a layout whose binding is another class
     * throws ClassCastException.
     */
    public static ActivityAboutUsBinding bind(@NonNull View _view,
        @Nullable DataBindingComponent _bindingComponent) {
            // _view must be the root of an already inflated activity_about_us.
            return (ActivityAboutUsBinding)bind(_bindingComponent, _view, R.layout.activity_about_us);
  }

}
