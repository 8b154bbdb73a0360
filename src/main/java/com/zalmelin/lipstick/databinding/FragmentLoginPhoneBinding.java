/*
 * Declares typed handles for the ten views of the fragment_login_phone layout, along with static
 * factories that create or attach them. inflate builds a new tree, and bind wraps a tree that is
 * already inflated. Both go through DataBindingUtil, which supplies the concrete subclass that
 * maps the views and calls this constructor. There are no variables, so callers use only these
 * final fields.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.widget.UserPhoneEditText;

/**
 * Views of fragment_login_phone. The close and WeChat views keep the ids close and wechat, which
 * PhoneFragment's click handler tests.
 */
public abstract class FragmentLoginPhoneBinding extends ViewDataBinding {
    /**
     * Each field is set once in the constructor and annotated non-null.
     */
    @NonNull
    public final TextView agreement;
    @NonNull
    public final TextView areaCode;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final ImageView closeButton;
    /**
     * Typed as a plain View, so callers get no widget-specific methods.
     */
    @NonNull
    public final View divider;
    /**
     * A ConstraintLayout Group changes the visibility of all the views it references together.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final Button next;
    /**
     * The phone input, of the project's own UserPhoneEditText type.
     */
    @NonNull
    public final UserPhoneEditText phoneEditText;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView wechatIcon;

    /**
     * Ten views arrive in alphabetical parameter order. agreement and title are both TextViews,
     * and closeButton and wechatIcon are both ImageViews, so a subclass that swaps either pair
     * still compiles.
     */
    protected FragmentLoginPhoneBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView agreement
        , TextView areaCode
        , CheckBox checkbox
        , ImageView closeButton
        , View divider
        , Group group
        , Button next
        , UserPhoneEditText phoneEditText
        , TextView title
        , ImageView wechatIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreement = agreement;
        this.areaCode = areaCode;
        this.checkbox = checkbox;
        this.closeButton = closeButton;
        this.divider = divider;
        this.group = group;
        this.next = next;
        this.phoneEditText = phoneEditText;
        this.title = title;
        this.wechatIcon = wechatIcon;
    }

    @NonNull
    public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The tree is added to root only when attachToRoot is true. Otherwise root only supplies
        // layout params.
        return DataBindingUtil.<FragmentLoginPhoneBinding>inflate(inflater, R.layout.fragment_login_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent, so the root element's layout_ attributes are not applied.
        return DataBindingUtil.<FragmentLoginPhoneBinding>inflate(inflater, R.layout.fragment_login_phone, null, false, bindingComponent);
    }

    public static FragmentLoginPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoginPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from fragment_login_phone.
        return (FragmentLoginPhoneBinding)bind(bindingComponent, view, R.layout.fragment_login_phone);
    }
}
