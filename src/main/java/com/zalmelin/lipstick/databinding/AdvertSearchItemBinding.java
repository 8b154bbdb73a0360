/*
 * Holds the four views of an advert search item, a description, an image, a source and a title,
 * and builds that binding from R.layout.advert_search_item. Callers use inflate to create new
 * views or bind to wrap existing ones. Each short overload forwards to a fuller one with
 * DataBindingUtil.getDefaultComponent(), and all end in DataBindingUtil.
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
 * Views of advert_search_item, the content AdvertBookView shows for a feed ad.
 */
public abstract class AdvertSearchItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView adDescription;
    @NonNull
    public final ImageView adImage;
    @NonNull
    public final TextView adSource;
    @NonNull
    public final TextView adTitle;

    /**
     * Arguments go in field-name order (description, image, source, title); a subclass must map
     * its view slots onto that order.
     */
    protected AdvertSearchItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView adDescription
        , ImageView adImage
        , TextView adSource
        , TextView adTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adDescription = adDescription;
        this.adImage = adImage;
        this.adSource = adSource;
        this.adTitle = adTitle;
    }

    @NonNull
    public static AdvertSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the item is added to root at once; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static AdvertSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdvertSearchItemBinding>inflate(inflater, R.layout.advert_search_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdvertSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent means the item root's layout_width and layout_height are not resolved against
     * any parent until it is added.
     */
    @NonNull
    public static AdvertSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdvertSearchItemBinding>inflate(inflater, R.layout.advert_search_item, null, false, bindingComponent);
    }

    public static AdvertSearchItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an advert_search_item tree; the cast expects the binding made for
     * that layout.
     */
    public static AdvertSearchItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (AdvertSearchItemBinding)bind(bindingComponent, view, R.layout.advert_search_item);
    }
}
