/*
 * Declares typed view handles for the book-ending screen layout, plus the static entry points that
 * produce them. Every inflate and bind overload ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.activity_book_ending_layout. DataBindingUtil uses that layout
 * id to pick the concrete subclass that fills these fields. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The navigation bar is itself a binding, and this one
 * registers as its container.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmelin.lipstick.R;

public abstract class ActivityBookEndingBinding extends ViewDataBinding {
    @NonNull
    public final TextView bookEnding;
    @NonNull
    public final TextView bookEndingContent;
    @NonNull
    public final ImageView endCover;
    @NonNull
    public final RelativeLayout endingLayout;
    @NonNull
    public final LinearLayout gridLayout;
    @NonNull
    public final GridView listViewTuijian;
    /**
     * Binding for the included navigation bar rather than a plain view; the constructor registers
     * it with setContainedBinding so this binding becomes its container.
     */
    @NonNull
    public final CommonNavigationBarBinding commonNavigationBar;

    protected ActivityBookEndingBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView bookEnding
        , TextView bookEndingContent
        , ImageView endCover
        , RelativeLayout endingLayout
        , LinearLayout gridLayout
        , GridView listViewTuijian
        , CommonNavigationBarBinding commonNavigationBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.bookEnding = bookEnding;
        this.bookEndingContent = bookEndingContent;
        this.endCover = endCover;
        this.endingLayout = endingLayout;
        this.gridLayout = gridLayout;
        this.listViewTuijian = listViewTuijian;
        this.commonNavigationBar = commonNavigationBar;
        // Must come after the assignment above, since it reads the field; it links the included
        // binding to this one as its container.
        setContainedBinding(this.commonNavigationBar);
    }

    @NonNull
    public static ActivityBookEndingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; the inflated view is added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBookEndingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityBookEndingBinding>inflate(inflater, R.layout.activity_book_ending_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBookEndingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the view is detached and gets no
        // parent layout params.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBookEndingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityBookEndingBinding>inflate(inflater, R.layout.activity_book_ending_layout
        , null
        , false
        , bindingComponent)
        ;
    }
    public static ActivityBookEndingBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBookEndingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast is needed because ViewDataBinding.bind returns the base type; passing the
        // layout id matches the view against this layout's binding.
        return (ActivityBookEndingBinding)bind(bindingComponent, view, R.layout.activity_book_ending_layout);
    }
}
