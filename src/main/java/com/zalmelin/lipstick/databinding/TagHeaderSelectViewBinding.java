/*
 * Provides typed, final references to five views of the tag_header_select_view layout: a
 * FlowLayout, a RadioGroup and three RadioButtons. The static inflate overloads build that layout,
 * and bind wraps a view tree already built from it. The overloads without a DataBindingComponent
 * use DataBindingUtil's default. Fields are set only in the protected constructor, which a
 * subclass calls with views it has located.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.widget.FlowLayout;

public abstract class TagHeaderSelectViewBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton allButton;
    @NonNull
    public final RadioButton endButton;
    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton serialButton;

    /**
     * Three parameters share the type RadioButton, so only the caller's argument order decides
     * which view becomes allButton, endButton or serialButton.
     */
    protected TagHeaderSelectViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RadioButton allButton
        , RadioButton endButton
        , FlowLayout flowLayout
        , RadioGroup radioGroup
        , RadioButton serialButton
    ) {
        // Hands the component, root and observable field count to the base class before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.allButton = allButton;
        this.endButton = endButton;
        this.flowLayout = flowLayout;
        this.radioGroup = radioGroup;
        this.serialButton = serialButton;
    }

    @NonNull
    public static TagHeaderSelectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TagHeaderSelectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the tag header layout id. root may be null when attachToRoot is false.
        return DataBindingUtil.inflate(inflater, R.layout.tag_header_select_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TagHeaderSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TagHeaderSelectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the returned root
        // where needed.
        return DataBindingUtil.inflate(inflater, R.layout.tag_header_select_view, null, false, bindingComponent);
    }

    public static TagHeaderSelectViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TagHeaderSelectViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view from this layout. The cast narrows the base class's return type.
        return (TagHeaderSelectViewBinding)bind(bindingComponent, view, R.layout.tag_header_select_view);
    }
}
