/*
 * Declares handles for three layout-and-image pairs in the read type layout, plus the inflate and
 * bind methods for R.layout.widget_read_type_layout. Each pair is a RelativeLayout field and an
 * ImageView field, in the order one, two, three. All six fields are final and set only by the
 * constructor. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalmelin.lipstick.R;

public abstract class ReadTypeBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout typeOneLayout;
    @NonNull
    public final ImageView typeOneImage;
    @NonNull
    public final RelativeLayout typeTwoLayout;
    @NonNull
    public final ImageView typeTwoImage;
    @NonNull
    public final RelativeLayout typeThreeLayout;
    @NonNull
    public final ImageView typeThreeImage;

    protected ReadTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout typeOneLayout
        , ImageView typeOneImage
        , RelativeLayout typeTwoLayout
        , ImageView typeTwoImage
        , RelativeLayout typeThreeLayout
        , ImageView typeThreeImage
        ) {
        // localFieldCount goes to ViewDataBinding; ReadTypeBindingImpl supplies 0.
        super(bindingComponent, root, localFieldCount);
        this.typeOneLayout = typeOneLayout;
        this.typeOneImage = typeOneImage;
        this.typeTwoLayout = typeTwoLayout;
        this.typeTwoImage = typeTwoImage;
        this.typeThreeLayout = typeThreeLayout;
        this.typeThreeImage = typeThreeImage;
    }

    @NonNull
    public static ReadTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; nothing is attached unless attachToRoot is true.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReadTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ReadTypeBinding>inflate(inflater, R.layout.widget_read_type_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ReadTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: null parent and attachToRoot false.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReadTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ReadTypeBinding>inflate(inflater, R.layout.widget_read_type_layout
        , null
        , false
        , bindingComponent)
        ;
    }
    public static ReadTypeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ReadTypeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id ties the view to this binding type, and the cast narrows the returned base
        // type.
        return (ReadTypeBinding)bind(bindingComponent, view, R.layout.widget_read_type_layout);
    }
}
