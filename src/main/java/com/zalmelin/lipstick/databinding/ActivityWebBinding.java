/*
 * Exposes the web screen's included navigation bar binding and its WebView, and creates that
 * binding through DataBindingUtil. The inflate overloads differ only in whether a parent and
 * attach flag are given and whether a component is passed or taken from getDefaultComponent(); the
 * bind overloads attach to views already inflated from R.layout.activity_web.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalmelin.lipstick.R;

/**
 * View holder for activity_web: the navigation bar over a web view.
 */
public abstract class ActivityWebBinding extends android.databinding.ViewDataBinding {
    /**
     * Child binding of the included bar, not a view; its own views are reached through it.
     */
    @NonNull
    public final CommonNavigationBarBinding navigation;
    @NonNull
    public final android.webkit.WebView webView;
    protected ActivityWebBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CommonNavigationBarBinding navigation, android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigation = navigation;
        // Registers the bar as a child binding, so rebinds of this binding also reach it.
        setContainedBinding(this.navigation);
        this.webView = webView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the tree is added under root at once; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static ActivityWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The explicit type argument returns DataBindingUtil's generic result without a cast; the
        // check is unchecked, so the layout must map to this class.
        return DataBindingUtil.<ActivityWebBinding>inflate(inflater, R.layout.activity_web, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityWebBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is used, so the caller must attach the returned root itself.
     */
    @NonNull
    public static ActivityWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityWebBinding>inflate(inflater, R.layout.activity_web, null, false, component);
    }
    public static ActivityWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
    }
}
