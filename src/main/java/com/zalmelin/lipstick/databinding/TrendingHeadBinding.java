/*
 * Builds or wraps a trending_head view tree through static factories and stores three TextViews in
 * fields that are set once in the constructor. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.trending_head. The shorter overloads supply the default
 * DataBindingComponent, and the overloads without a parent inflate with no parent and without
 * attaching. bind goes through the base class and casts the result to this type.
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
import android.widget.TextView;

import com.zalmelin.lipstick.R;

/**
 * Typed references to the category, gift and ranking views of trending_head.
 */
public abstract class TrendingHeadBinding extends ViewDataBinding {

    @NonNull
    public final TextView categoryView;
    @NonNull
    public final TextView giftView;
    @NonNull
    public final TextView rankingView;

    /**
     * All three parameters are TextView, so the caller's argument order alone decides which view
     * becomes categoryView, giftView or rankingView.
     */
    protected TrendingHeadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView categoryView
        , TextView giftView
        , TextView rankingView
    ) {
        // The base class keeps the component and root and sizes its observer storage from
        // _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryView = categoryView;
        this.giftView = giftView;
        this.rankingView = rankingView;
    }

    @NonNull
    public static TrendingHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrendingHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and may be null.
        return DataBindingUtil.inflate(inflater, R.layout.trending_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TrendingHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrendingHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so the caller adds the returned root
        // wherever it is needed.
        return DataBindingUtil.inflate(inflater, R.layout.trending_head, null, false, bindingComponent);
    }

    public static TrendingHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TrendingHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from trending_head. The cast narrows the base class's
        // ViewDataBinding result.
        return (TrendingHeadBinding)bind(bindingComponent, view, R.layout.trending_head);
    }
}
