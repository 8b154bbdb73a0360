/*
 * Holds typed references to the six id'd views of a code-verification screen: back image, code
 * hint, send text, login button, title and a VerificationCodeView. Static methods create the
 * binding by inflating R.layout.fragment_verify_code through DataBindingUtil, or attach it to an
 * already inflated view with ViewDataBinding.bind. The shorter overloads fill in DataBindingUtil's
 * default component and call the fuller ones. A subclass sets every view field once through the
 * protected constructor.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.widget.VerificationCodeView;

/**
 * Typed references to the views of the fragment_verify_code layout. The concrete subclass supplies
 * them from its bindings array.
 */
public abstract class FragmentVerifyCodeBinding extends ViewDataBinding {

    /**
     * Every view field is final and set only in the constructor, so a binding never points at a
     * different view later.
     */
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView codeHint;
    @NonNull
    public final TextView codeSend;
    @NonNull
    public final Button login;
    @NonNull
    public final TextView titleView;
    /**
     * The custom code-entry widget is reached through this field. This class reads and writes none
     * of its state.
     */
    @NonNull
    public final VerificationCodeView verificationCode;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. It is passed on
     * unchanged.
     */
    protected FragmentVerifyCodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton
        , TextView codeHint
        , TextView codeSend
        , Button login
        , TextView titleView
        , VerificationCodeView verificationCode
    ) {
        // The superclass is set up before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments take the arguments as they arrive. A null from the subclass is stored
        // despite @NonNull.
        this.backButton = backButton;
        this.codeHint = codeHint;
        this.codeSend = codeSend;
        this.login = login;
        this.titleView = titleView;
        this.verificationCode = verificationCode;
    }

    @NonNull
    public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only while this class is the binding for fragment_verify_code.
        // attachToRoot decides whether the new view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_verify_code, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses the default component and inflates with no parent.
     */
    @NonNull
    public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which passes null as parent and false for
        // attachToRoot.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and is not attached, so the caller must add it to a
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_verify_code, null, false, bindingComponent);
    }

    public static FragmentVerifyCodeBinding bind(@NonNull View view) {
        // The default component is used so that a view bound here resolves adapters the same way
        // as an inflated one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentVerifyCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated. The view must come from fragment_verify_code, or
        // the cast fails.
        return (FragmentVerifyCodeBinding)bind(bindingComponent, view, R.layout.fragment_verify_code);
    }
}
