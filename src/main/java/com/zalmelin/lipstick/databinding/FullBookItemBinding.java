/*
 * Exposes the eight views of the full_book_item layout as typed, final fields, including its root
 * ConstraintLayout as rootLayout. An instance comes either from an inflate overload, which builds
 * a new view tree, or from bind, which wraps an existing one. Every path passes
 * R.layout.full_book_item to the data binding library. Overloads that take no DataBindingComponent
 * use DataBindingUtil's default one.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.widget.GradientTextView;
import com.zalmelin.lipstick.widget.roundedimageview.RoundedImageView;

public abstract class FullBookItemBinding extends ViewDataBinding {

    /**
     * The fields are assigned only in the constructor and are marked non-null, so callers read
     * them directly without checks.
     */
    @NonNull
    public final TextView authorName;
    @NonNull
    public final RoundedImageView bookCover;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView bookName;
    @NonNull
    public final TextView bookSummary;
    @NonNull
    public final TextView isEnd;
    @NonNull
    public final GradientTextView numText;
    @NonNull
    public final TextView tagsText;

    /**
     * The caller decides which view lands in which field purely by argument position. Five of the
     * eight parameters are TextView, so this order must match the subclass call exactly.
     */
    protected FullBookItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView authorName
        , RoundedImageView bookCover
        , ConstraintLayout rootLayout
        , TextView bookName
        , TextView bookSummary
        , TextView isEnd
        , GradientTextView numText
        , TextView tagsText
    ) {
        // The base class keeps the component and root view and sizes its observer storage from
        // _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.authorName = authorName;
        this.bookCover = bookCover;
        this.rootLayout = rootLayout;
        this.bookName = bookName;
        this.bookSummary = bookSummary;
        this.isEnd = isEnd;
        this.numText = numText;
        this.tagsText = tagsText;
    }

    @NonNull
    public static FullBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so behaviour is the same
        // apart from the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FullBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the new view to root. False only uses root for layout parameters,
        // and root may be null.
        return DataBindingUtil.inflate(inflater, R.layout.full_book_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FullBookItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FullBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and no attaching, so the inflated item carries no parent-derived layout
        // parameters until it is added elsewhere.
        return DataBindingUtil.inflate(inflater, R.layout.full_book_item, null, false, bindingComponent);
    }

    public static FullBookItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FullBookItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from full_book_item. The cast narrows the base class's
        // ViewDataBinding result.
        return (FullBookItemBinding)bind(bindingComponent, view, R.layout.full_book_item);
    }
}
