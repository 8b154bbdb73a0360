/*
 * Gives typed access to three views of the fragment_trending_hot layout: a title, a "more" text
 * and a LinearLayout for content. Static factories either inflate that layout through
 * DataBindingUtil or wrap an existing view with ViewDataBinding.bind. Overloads without a
 * component pass DataBindingUtil's default component to the fuller overload. The view fields are
 * set once by a subclass through the constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmelin.lipstick.R;

/**
 * Typed handles for the three id'd views of R.layout.fragment_trending_hot. Each is set once and
 * annotated non-null.
 */
public abstract class FragmentTrendingHotBinding extends ViewDataBinding {
    /**
     * Content container; callers add their own children to it rather than binding data through
     * this class.
     */
    @NonNull
    public final LinearLayout hotContent;
    @NonNull
    public final TextView hotTitle;
    @NonNull
    public final TextView more;
    /**
     * hotContent is slot 3 in the implementation but comes first here, because arguments follow
     * field-name order.
     */
    protected FragmentTrendingHotBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout hotContent, TextView hotTitle, TextView more) {
        // The local field count is passed through as given, since this class declares no observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain assignment with no null check, so the subclass must supply every view.
        this.hotContent = hotContent;
        this.hotTitle = hotTitle;
        this.more = more;
    }
    @NonNull
    public static FragmentTrendingHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null and is accepted as @Nullable.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTrendingHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout params, and the result is added to root only when attachToRoot is
        // true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_trending_hot, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTrendingHotBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component delegation, ending in an inflate that has no parent and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTrendingHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent, so the root element's layout_ attributes are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_trending_hot, null, false, bindingComponent);
    }
    public static FragmentTrendingHotBinding bind(@NonNull View view) {
        // Binds with the default component so adapter lookups match the inflate path.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTrendingHotBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from fragment_trending_hot.
        return (FragmentTrendingHotBinding)bind(bindingComponent, view, R.layout.fragment_trending_hot);
    }
}
