/*
 * Offers typed, final access to the two views of the tag_item layout: the cover image as tagCover
 * and the name label as tagName. Callers get an instance either by inflating the layout through
 * one of the static overloads or by binding a view tree that already exists. Overloads without a
 * DataBindingComponent use DataBindingUtil's default one.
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
import android.widget.TextView;

import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.widget.roundedimageview.RoundedImageView;

public abstract class TagItemBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView tagCover;
    @NonNull
    public final TextView tagName;

    /**
     * Only the protected constructor sets the fields, in the order the subclass passes the views.
     */
    protected TagItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView tagCover
        , TextView tagName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagCover = tagCover;
        this.tagName = tagName;
    }

    @NonNull
    public static TagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // If attachToRoot is true, the new view is added to root. Otherwise root only lends layout
        // parameters and may be null.
        return DataBindingUtil.inflate(inflater, R.layout.tag_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and without a parent, so layout parameters come only from the layout
        // itself.
        return DataBindingUtil.inflate(inflater, R.layout.tag_item, null, false, bindingComponent);
    }

    public static TagItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TagItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated tag_item view. The cast narrows the base class's return type.
        return (TagItemBinding)bind(bindingComponent, view, R.layout.tag_item);
    }
}
