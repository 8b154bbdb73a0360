/*
 * Gives typed access to a book item's cover, check mark, name and reading state views, and creates
 * or attaches that binding for R.layout.book_item. The static inflate overloads create the view
 * tree, while bind wraps one that already exists. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward. The protected constructor is the only place
 * the view fields are set.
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
import com.zalmelin.lipstick.widget.roundedimageview.RoundedImageView;

/**
 * Views of book_item, the content BookItemView shows: cover, check mark, name and reading state.
 */
public abstract class BookItemBinding extends ViewDataBinding {
    /**
     * A RoundedImageView from the app's widget package, not a plain ImageView.
     */
    @NonNull
    public final RoundedImageView bookCover;
    @NonNull
    public final TextView bookName;
    @NonNull
    public final ImageView check;
    @NonNull
    public final TextView readState;

    /**
     * Views arrive in field-name order: cover, name, check, state; a subclass maps its view slots
     * onto that order.
     */
    protected BookItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView bookCover
        , TextView bookName
        , ImageView check
        , TextView readState
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookCover = bookCover;
        this.bookName = bookName;
        this.check = check;
        this.readState = readState;
    }

    @NonNull
    public static BookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the item under root right away; false uses root only for layout
     * params.
     */
    @NonNull
    public static BookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BookItemBinding>inflate(inflater, R.layout.book_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BookItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root itself.
     */
    @NonNull
    public static BookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BookItemBinding>inflate(inflater, R.layout.book_item, null, false, bindingComponent);
    }

    public static BookItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a book_item tree; the cast expects the binding made for that
     * layout.
     */
    public static BookItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (BookItemBinding)bind(bindingComponent, view, R.layout.book_item);
    }
}
