/*
 * Declares the view fields of the tag-screen layout (R.layout.activity_tag), including two
 * included layouts held as their own bindings, plus the static factories that inflate or bind that
 * layout. Each overload without a DataBindingComponent passes DataBindingUtil's default component
 * to the overload that takes one. Those overloads give the layout id to DataBindingUtil. bind
 * wraps a view that is already inflated, and subclasses supply every view through the constructor.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmelin.lipstick.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class TagBinding extends ViewDataBinding  {

    @NonNull
    public final TextView filterTitleView;
    @NonNull
    public final RadioButton collectButton;
    @NonNull
    public final RadioButton timeButton;
    @NonNull
    public final RadioButton hotButton;
    @NonNull
    public final RadioGroup keyRadioGroup;
    @NonNull
    public final RelativeLayout filterTitleLayout;
    @NonNull
    public final CommonNavigationBarBinding navigationBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final TagHeaderSelectViewBinding tagHeaderSelectView;

    /**
     * The names differ from the fields. collect fills collectButton, hot fills hotButton, time
     * fills timeButton, and key fills keyRadioGroup. Pass the arguments by position.
     */
    protected TagBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RadioButton collect, TextView filterTitle, RelativeLayout filterTitleLayout, RadioButton hot
        , RadioGroup key, CommonNavigationBarBinding navigationBar, RecyclerView recyclerView
        , TagHeaderSelectViewBinding tagHeaderSelectView, SmartRefreshLayout smartRefresh
        , RadioButton time
    ) {
        // _localFieldCount sets how many observable slots the base class tracks; TagBindingImpl
        // passes 2, one for each included binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.collectButton = collect;
        this.filterTitleView = filterTitle;
        this.filterTitleLayout = filterTitleLayout;
        this.hotButton = hot;
        this.keyRadioGroup = key;

        this.navigationBar = navigationBar;
        // Each included binding is registered as a child, so its changes and pending work are
        // routed through this binding.
        setContainedBinding(navigationBar);
        this.recyclerView = recyclerView;
        this.tagHeaderSelectView = tagHeaderSelectView;
        setContainedBinding(tagHeaderSelectView);
        // smartRefresh fills smartRefreshLayout and filterTitle fills filterTitleView, so these
        // names differ from their fields too.
        this.smartRefreshLayout = smartRefresh;
        this.timeButton = time;
    }

    //static getters and inflate
    @NonNull
    public static TagBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot) {
        return inflate(_inflater, _root, _attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TagBinding inflate(@NonNull LayoutInflater _inflater,
        @Nullable ViewGroup _root, boolean _attachToRoot,
        @Nullable DataBindingComponent _bindingComponent) {
            // When _attachToRoot is false, _root only supplies layout parameters, and the returned
            // view is not attached to it.
            return android.databinding.DataBindingUtil
                .inflate(_inflater
                , R.layout.activity_tag, _root, _attachToRoot, _bindingComponent);
    }
    @NonNull
    public static TagBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TagBinding inflate(@NonNull LayoutInflater _inflater,
        @Nullable DataBindingComponent _bindingComponent) {
            // A null parent with false returns a detached view without parent layout parameters.
            return android.databinding.DataBindingUtil
                .inflate(_inflater
                , R.layout.activity_tag, null, false, _bindingComponent);
    }
    public static TagBinding bind(@NonNull View _view) {
        return bind(_view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TagBinding bind(@NonNull View _view,
        @Nullable DataBindingComponent _bindingComponent) {
            // The cast assumes _view was inflated from activity_tag, whose id lets the library
            // choose the binding.
            return (TagBinding)bind(_bindingComponent, _view, R.layout.activity_tag);
  }

}
