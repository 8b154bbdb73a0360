/*
 * Declares the typed view handles of the dialog_read_setting layout and the static entry points
 * that create them. inflate builds a new view tree from R.layout.dialog_read_setting, and bind
 * wraps a tree that is already inflated. Both defer to DataBindingUtil, which supplies the
 * concrete subclass that fills these fields. The included page-turn binding is registered as a
 * contained binding, so its rebinds are tied to this one.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalmelin.lipstick.R;

/**
 * Views of dialog_read_setting, the reader's settings panel: brightness, font size, the two
 * backgrounds of ReadTheme and the included page-turn choice (widget_read_type_layout).
 */
public abstract class DialogReadSettingBinding extends ViewDataBinding {
    /**
     * Each field is final and set once by the constructor from the slots the subclass maps.
     */
    @NonNull
    public final CheckBox autoBrightness;
    @NonNull
    public final ImageView bgGreen;
    @NonNull
    public final ImageView bgWhite;
    @NonNull
    public final SeekBar brightness;
    @NonNull
    public final TextView fontMinus;
    @NonNull
    public final TextView fontPlus;
    @NonNull
    public final TextView fontSize;
    /**
     * This is the binding of the included layout, not a view. Its root view is part of this tree.
     */
    @NonNull
    public final ReadTypeBinding readType;

    /**
     * Subclasses pass the views in this alphabetical parameter order. bgGreen and bgWhite share a
     * type, as do the three TextViews, so swapping two of them still compiles and silently
     * misassigns the fields.
     */
    protected DialogReadSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CheckBox autoBrightness
        , ImageView bgGreen
        , ImageView bgWhite
        , SeekBar brightness
        , TextView fontMinus
        , TextView fontPlus
        , TextView fontSize
        , ReadTypeBinding readType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoBrightness = autoBrightness;
        this.bgGreen = bgGreen;
        this.bgWhite = bgWhite;
        this.brightness = brightness;
        this.fontMinus = fontMinus;
        this.fontPlus = fontPlus;
        this.fontSize = fontSize;
        this.readType = readType;
        // Makes this binding the container of readType, so a rebind requested by the child is
        // routed through this binding.
        setContainedBinding(this.readType);
    }

    @NonNull
    public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The new tree is added to root only when attachToRoot is true. Otherwise root only
        // supplies layout params.
        return DataBindingUtil.<DialogReadSettingBinding>inflate(inflater, R.layout.dialog_read_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root element's layout_ attributes are not applied and
        // the caller must attach the view.
        return DataBindingUtil.<DialogReadSettingBinding>inflate(inflater, R.layout.dialog_read_setting, null, false, bindingComponent);
    }

    public static DialogReadSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogReadSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view's tree was inflated from dialog_read_setting.
        return (DialogReadSettingBinding)bind(bindingComponent, view, R.layout.dialog_read_setting);
    }
}
