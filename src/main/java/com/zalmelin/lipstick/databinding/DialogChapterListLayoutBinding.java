/*
 * Gives typed access to the chapter list sheet's advert container, back image, count text, list
 * and sort text. It creates or attaches that binding for R.layout.dialog_chapter_list_layout: the
 * inflate overloads create the views and the bind overloads wrap views already inflated. Each
 * short overload forwards to the fuller one with DataBindingUtil.getDefaultComponent(), and all
 * end in DataBindingUtil.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmelin.lipstick.R;

/**
 * Views of dialog_chapter_list_layout, the reader's chapter list sheet.
 */
public abstract class DialogChapterListLayoutBinding extends ViewDataBinding {
    /**
     * A FrameLayout, a container whose content is placed into it rather than set on it.
     */
    @NonNull
    public final FrameLayout advertLayout;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView count;
    /**
     * Despite its name, this is a ListView, so it takes a ListAdapter, not a RecyclerView adapter.
     */
    @NonNull
    public final ListView recyclerView;
    @NonNull
    public final TextView sort;

    /**
     * Views arrive in field-name order: advert container, back, count, list, sort; a subclass must
     * pass them that way.
     */
    protected DialogChapterListLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout advertLayout
        , ImageView back
        , TextView count
        , ListView recyclerView
        , TextView sort
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advertLayout = advertLayout;
        this.back = back;
        this.count = count;
        this.recyclerView = recyclerView;
        this.sort = sort;
    }

    @NonNull
    public static DialogChapterListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChapterListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the sheet under root; false uses root only for layout params.
        return DataBindingUtil.<DialogChapterListLayoutBinding>inflate(inflater, R.layout.dialog_chapter_list_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogChapterListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChapterListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent; the caller must place the returned root itself.
        return DataBindingUtil.<DialogChapterListLayoutBinding>inflate(inflater, R.layout.dialog_chapter_list_layout, null, false, bindingComponent);
    }

    public static DialogChapterListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogChapterListLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view must be the root of a dialog_chapter_list_layout tree; the cast expects the binding
        // made for that layout.
        return (DialogChapterListLayoutBinding)bind(bindingComponent, view, R.layout.dialog_chapter_list_layout);
    }
}
