/*
 * Exposes the list dialog layout's cancel button, its list and two background views, plus static
 * inflate and bind methods tied to R.layout.widget_list_dialog_layout. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). DataBindingUtil chooses the concrete
 * subclass that fills the fields from the layout id.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmelin.lipstick.R;

public abstract class ListDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final View cancelBackground;
    @NonNull
    public final ListView listView;
    @NonNull
    public final View listViewBackground;

    /**
     * localFieldCount is forwarded to ViewDataBinding; ListDialogBindingImpl passes 0.
     */
    protected ListDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView cancelButton
        , View cancelBackground
        , ListView listView
        , View listViewBackground
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.cancelBackground = cancelBackground;
        this.listView = listView;
        this.listViewBackground = listViewBackground;
    }

    @NonNull
    public static ListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the view is attached to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ListDialogBinding>inflate(inflater, R.layout.widget_list_dialog_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ListDialogBinding>inflate(inflater, R.layout.widget_list_dialog_layout
        , null
        , false
        , bindingComponent)
        ;
    }
    public static ListDialogBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast is needed because ViewDataBinding.bind returns the base type.
        return (ListDialogBinding)bind(bindingComponent, view, R.layout.widget_list_dialog_layout);
    }
}
