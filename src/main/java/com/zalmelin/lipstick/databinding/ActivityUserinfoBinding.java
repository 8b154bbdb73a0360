/*
 * Holds typed references to the user info screen's views: a circular avatar, an arrow image, name
 * and sex text views and the included navigation bar's own binding. Instances come from
 * DataBindingUtil through the static inflate and bind overloads, all tied to
 * R.layout.activity_userinfo. The protected constructor wires the views and registers the
 * navigation bar as a contained binding, so work on this binding also reaches the bar.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.widget.CircleImageView;

/**
 * Typed view holder for R.layout.activity_userinfo. It includes the navigation bar as a child
 * binding.
 */
public abstract class ActivityUserinfoBinding extends ViewDataBinding  {

    /**
     * A CircleImageView from the app's widget package, not a plain ImageView.
     */
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView sex;
    @NonNull
    public final TextView userName;
    /**
     * Not a view but the child binding of the included common_navigation_bar; reach its back,
     * title and right image through it.
     */
    @NonNull
    public final CommonNavigationBarBinding navigation;

    /**
     * The names differ from the fields. nextImage fills arrowImage, usernameView fills
     * userName. Pass the arguments by position.
     */
    protected ActivityUserinfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatarImage, CommonNavigationBarBinding navigation
        , ImageView nextImage, TextView usernameView, TextView sex
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;

        this.navigation = navigation;
        // Makes the navigation bar a child binding, so it is rebound with this one.
        setContainedBinding(navigation);
        // Because usernameView and sex are both TextView, swapping those two arguments still
        // compiles but puts the name view into sex.
        this.arrowImage = nextImage;
        this.userName = usernameView;
        this.sex = sex;
    }

    //static getters and inflate
    @NonNull
    public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot) {
        // Delegates using the default component, which may be null.
        return inflate(_inflater, _root, _attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater _inflater,
        @Nullable ViewGroup _root, boolean _attachToRoot,
        @Nullable DataBindingComponent _bindingComponent) {
            // The cast depends on activity_userinfo producing an ActivityUserinfoBinding.
            return android.databinding.DataBindingUtil
                .inflate(_inflater
                , R.layout.activity_userinfo, _root, _attachToRoot, _bindingComponent);
    }
    /**
     * No parent and no attach, so the caller must add the returned root to a view hierarchy
     * itself.
     */
    @NonNull
    public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater _inflater,
        @Nullable DataBindingComponent _bindingComponent) {
            // No parent is used, so the root's XML layout params are dropped.
            return android.databinding.DataBindingUtil
                .inflate(_inflater
                , R.layout.activity_userinfo, null, false, _bindingComponent);
    }
    /**
     * Wraps a view tree already inflated from activity_userinfo, using the default component.
     */
    public static ActivityUserinfoBinding bind(@NonNull View _view) {
        return bind(_view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The explicit cast turns the base ViewDataBinding result into this layout's type.
     */
    public static ActivityUserinfoBinding bind(@NonNull View _view,
        @Nullable DataBindingComponent _bindingComponent) {
            // _view must be the root of an inflated activity_userinfo.
            return (ActivityUserinfoBinding)bind(_bindingComponent, _view, R.layout.activity_userinfo);
  }

}
