/*
 * Declares the view fields of the settings layout (R.layout.activity_setting) and the static
 * factories that create or attach a binding for it. Each inflate overload that lacks a
 * DataBindingComponent passes DataBindingUtil's default component to the overload that takes one.
 * Those overloads hand the layout id to DataBindingUtil, which resolves the concrete binding for
 * that layout. bind wraps a view that is already inflated instead of inflating a new one.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmelin.lipstick.R;

public abstract class SettingBinding extends ViewDataBinding  {

    @NonNull
    public final TextView cacheNumView;
    @NonNull
    public final RelativeLayout clearCacheLayout;
    @NonNull
    public final RelativeLayout editUserInfoLayout;
    @NonNull
    public final CommonNavigationBarBinding navigationBar;
    @NonNull
    public final TextView phoneNumView;
    @NonNull
    public final TextView quitView;
    @NonNull
    public final TextView wechatNumView;
    @NonNull
    public final RelativeLayout wechatLayout;
    @NonNull
    public final RelativeLayout phoneLayout;

    /**
     * Parameter order differs from field order, and several names differ as well: editUserinfo
     * fills editUserInfoLayout, cacheNum fills cacheNumView, phoneNum fills phoneNumView and
     * wechatNum fills wechatNumView. Subclasses must pass views in this parameter order.
     */
    protected SettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout phoneLayout, TextView quitView, RelativeLayout editUserinfo,
                             RelativeLayout clearCacheLayout, CommonNavigationBarBinding navigationBar
        , TextView cacheNum, TextView phoneNum, RelativeLayout wechatLayout, TextView wechatNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneLayout = phoneLayout;
        this.quitView = quitView;
        this.editUserInfoLayout = editUserinfo;
        this.clearCacheLayout = clearCacheLayout;

        this.navigationBar = navigationBar;
        // Registers the included navigation bar as a child binding, so its changes and pending
        // work are routed through this binding.
        setContainedBinding(navigationBar);
        this.cacheNumView = cacheNum;
        this.phoneNumView = phoneNum;
        this.wechatLayout = wechatLayout;
        this.wechatNumView = wechatNum;

    }

    //static getters and inflate
    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot) {
        return inflate(_inflater, _root, _attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater _inflater,
        @Nullable ViewGroup _root, boolean _attachToRoot,
        @Nullable DataBindingComponent _bindingComponent) {
            // When _attachToRoot is false, _root only supplies layout parameters, and the inflated
            // view is returned unattached.
            return android.databinding.DataBindingUtil
                .inflate(_inflater
                , R.layout.activity_setting, _root, _attachToRoot, _bindingComponent);
    }
    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater _inflater,
        @Nullable DataBindingComponent _bindingComponent) {
            return android.databinding.DataBindingUtil
                .inflate(_inflater
                , R.layout.activity_setting, null, false, _bindingComponent);
    }
    public static SettingBinding bind(@NonNull View _view) {
        return bind(_view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SettingBinding bind(@NonNull View _view,
        @Nullable DataBindingComponent _bindingComponent) {
            // The cast assumes _view was inflated from activity_setting; that layout id is passed
            // so the library can pick the matching binding.
            return (SettingBinding)bind(_bindingComponent, _view, R.layout.activity_setting);
  }

}
