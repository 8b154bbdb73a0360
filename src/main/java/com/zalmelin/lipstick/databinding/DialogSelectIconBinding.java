/*
 * Declares typed handles for the views of the dialog_select_icon layout, along with the static
 * inflate and bind entry points. Both paths go through DataBindingUtil with
 * R.layout.dialog_select_icon. DataBindingUtil creates the concrete subclass, which maps the views
 * and passes them to this constructor. The layout has no variables, so these fields are all that
 * callers use.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
 * Views of dialog_select_icon: the four avatar choices (mipmap icon_0 to icon_3) and cancel.
 */
public abstract class DialogSelectIconBinding extends ViewDataBinding {
    /**
     * Each field is final, set once in the constructor and annotated non-null.
     */
    @NonNull
    public final TextView cancel;
    @NonNull
    public final ImageView icon0;
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final ImageView icon3;

    /**
     * The parameters arrive in alphabetical order: cancel first, then icon0 to icon3. Four
     * arguments share the ImageView type, so a subclass that swaps two of them still compiles.
     */
    protected DialogSelectIconBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView cancel
        , ImageView icon0
        , ImageView icon1
        , ImageView icon2
        , ImageView icon3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.icon0 = icon0;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
    }

    @NonNull
    public static DialogSelectIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSelectIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The tree is added to root only when attachToRoot is true. Otherwise root, if given, only
        // supplies layout params.
        return DataBindingUtil.<DialogSelectIconBinding>inflate(inflater, R.layout.dialog_select_icon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogSelectIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSelectIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent, so the root element's layout_ attributes are not applied.
        return DataBindingUtil.<DialogSelectIconBinding>inflate(inflater, R.layout.dialog_select_icon, null, false, bindingComponent);
    }

    public static DialogSelectIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSelectIconBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from dialog_select_icon.
        return (DialogSelectIconBinding)bind(bindingComponent, view, R.layout.dialog_select_icon);
    }
}
