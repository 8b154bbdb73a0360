/*
 * Declares the typed view holder for the ranking screen layout: a MagicIndicator, a ViewPager and
 * an included navigation-bar binding, all held in non-null final fields. The static inflate and
 * bind overloads are the entry points. Each one supplies the default binding component when none
 * is given and passes R.layout.activity_ranking to the data binding library. The library then
 * builds the concrete binding, which calls the protected constructor with the views it found.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalmelin.lipstick.R;

public abstract class ActivityRankingBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @NonNull
    public final CommonNavigationBarBinding commonNavigationBar;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    protected ActivityRankingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, CommonNavigationBarBinding commonNavigationBar, android.support.v4.view.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.commonNavigationBar = commonNavigationBar;
        // Links the included navigation-bar binding to this one as its container, so the bar's
        // rebind requests go through this binding.
        setContainedBinding(this.commonNavigationBar);
        this.viewPager = viewPager;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters for the inflated tree. With
     * true, the tree is also added to root.
     */
    @NonNull
    public static ActivityRankingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRankingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityRankingBinding>inflate(inflater, R.layout.activity_ranking, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRankingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the layout's root view gets no parent-generated layout
     * parameters and is attached nowhere.
     */
    @NonNull
    public static ActivityRankingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityRankingBinding>inflate(inflater, R.layout.activity_ranking, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_ranking instead of inflating a new one.
     */
    public static ActivityRankingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRankingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityRankingBinding)bind(component, view, R.layout.activity_ranking);
    }
}
