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
public abstract class AboutUsBinding extends ViewDataBinding  {

    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView copyrightView;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final CommonNavigationBarBinding navigationBar;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView versionView;
    @NonNull
    public final TextView websiteView;
    @NonNull
    public final TextView footerView;

    /**
     * The parameters are not in field order, so a subclass must pass the views by position to land
     * in the right fields.
     */
    protected AboutUsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView contentView, TextView copyrightView, TextView subtitleView, TextView titleView
        , ImageView logoImage, CommonNavigationBarBinding navigationBar
        , TextView versionView, TextView websiteView
            , TextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.copyrightView = copyrightView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.logoImage = logoImage;
        this.navigationBar = navigationBar;
        // Registers the included navigation bar as a child binding, so it is rebound along with
        // this one.
        setContainedBinding(this.navigationBar);
        this.versionView = versionView;
        this.websiteView = websiteView;
        this.footerView = footerView;
    }

    //static getters and inflate
    @NonNull
    public static AboutUsBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot) {
        // Uses whatever default component was set on DataBindingUtil, which may be null.
        return inflate(_inflater, _root, _attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutUsBinding inflate(@NonNull LayoutInflater _inflater,
        @Nullable ViewGroup _root, boolean _attachToRoot,
        @Nullable DataBindingComponent _bindingComponent) {
            // The cast holds only while activity_about_us produces an AboutUsBinding. If the
            // layout is changed to another binding type, this fails at runtime.
            return (AboutUsBinding)android.databinding.DataBindingUtil
                .inflate(_inflater
                , R.layout.activity_about_us, _root, _attachToRoot, _bindingComponent);
    }
    @NonNull
    public static AboutUsBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutUsBinding inflate(@NonNull LayoutInflater _inflater,
        @Nullable DataBindingComponent _bindingComponent) {
            // With no parent, the layout params declared on the XML root are not applied.
            return (AboutUsBinding)android.databinding.DataBindingUtil
                .inflate(_inflater
                , R.layout.activity_about_us, null, false, _bindingComponent);
    }
    public static AboutUsBinding bind(@NonNull View _view) {
        return bind(_view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AboutUsBinding bind(@NonNull View _view,
        @Nullable DataBindingComponent _bindingComponent) {
            // _view must be the root of an already inflated activity_about_us.
            return (AboutUsBinding)bind(_bindingComponent, _view, R.layout.activity_about_us);
  }

}
