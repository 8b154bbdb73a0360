/*
 * Declares the nickname screen's binding: the included navigation bar's binding, the text field
 * and the save button, set once by a subclass. Static factories inflate activity_name_change or
 * bind an existing root, using DataBindingUtil's default component when none is passed.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalmelin.lipstick.R;

/**
 * View holder for activity_name_change: the navigation bar, the new nickname and its save button.
 */
public abstract class ActivityNameChangeBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final CommonNavigationBarBinding navigation;
    @NonNull
    public final android.widget.EditText edittext;
    @NonNull
    public final android.widget.Button sureButton;
    protected ActivityNameChangeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CommonNavigationBarBinding navigation, android.widget.EditText edittext, android.widget.Button sureButton) {
        // The local field count comes from the subclass and sizes ViewDataBinding's observed-field
        // tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.navigation = navigation;
        // Registers the bar as a contained binding so its rebinds and lifecycle follow this one.
        setContainedBinding(this.navigation);
        // edittext and sureButton are plain views; nothing here reads the text or listens for
        // clicks.
        this.edittext = edittext;
        this.sureButton = sureButton;
    }

    @NonNull
    public static ActivityNameChangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Default-component variant; delegates to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNameChangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The type argument holds only while activity_name_change produces this binding class.
        return DataBindingUtil.<ActivityNameChangeBinding>inflate(inflater, R.layout.activity_name_change, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNameChangeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNameChangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent means the root comes back unattached and its XML layout params are not
        // applied.
        return DataBindingUtil.<ActivityNameChangeBinding>inflate(inflater, R.layout.activity_name_change, null, false, component);
    }
    public static ActivityNameChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNameChangeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // view must be the root of an inflated activity_name_change, or the cast fails.
        return (ActivityNameChangeBinding)bind(component, view, R.layout.activity_name_change);
    }
}
