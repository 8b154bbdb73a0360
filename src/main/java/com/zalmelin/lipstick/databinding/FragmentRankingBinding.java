/*
 * Exposes the two id-bearing views of R.layout.fragment_ranking, a SmartRefreshLayout and a
 * RecyclerView. It offers the same inflate and bind factories as the other bindings. Each passes
 * R.layout.fragment_ranking to the data binding library and uses
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelin.lipstick.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentRankingBinding extends ViewDataBinding {
  /**
   * From R.id.search_ry, slot 2 in FragmentRankingBindingImpl.
   */
  @NonNull
  public final RecyclerView searchRy;

  /**
   * From R.id.smart_refresh, slot 1.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * View arguments come in field order, RecyclerView first, while their slots are 2 and then 1.
   */
  protected FragmentRankingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView searchRy, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchRy = searchRy;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated view is added to root.
    return DataBindingUtil.<FragmentRankingBinding>inflate(inflater, R.layout.fragment_ranking, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root with attachToRoot false returns a view with no parent.
    return DataBindingUtil.<FragmentRankingBinding>inflate(inflater, R.layout.fragment_ranking, null, false, bindingComponent);
  }

  public static FragmentRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRankingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // ViewDataBinding.bind returns the base type, so the result is cast back.
    return (FragmentRankingBinding)bind(bindingComponent, view, R.layout.fragment_ranking);
  }
}
