/*
 * Holds the six id-bearing views of R.layout.fragment_search_default: a hot-search label and
 * FlowLayout, plus a history block with its title, delete icon and FlowLayout. The static inflate
 * overloads create the layout, and the bind overloads wrap an existing view. Each hands the layout
 * id to the data binding library and uses DataBindingUtil.getDefaultComponent() when no component
 * is given.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.widget.FlowLayout;

public abstract class FragmentSearchDefaultBinding extends ViewDataBinding {
  /**
   * From R.id.delete_history, slot 5.
   */
  @NonNull
  public final ImageView deleteHistory;

  /**
   * From R.id.history_search, slot 6. hotSearch below comes from R.id.hot_search, slot 2, and both
   * use the app's FlowLayout.
   */
  @NonNull
  public final FlowLayout historySearch;

  /**
   * From R.id.history_title, slot 4.
   */
  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final FlowLayout hotSearch;

  /**
   * A RelativeLayout held in slot 3.
   */
  @NonNull
  public final RelativeLayout searchHistoryLayout;

  @NonNull
  public final TextView tvHot;

  /**
   * Views follow field order, which here is alphabetical, so the slots arrive as 5, 6, 4, 2, 3, 1.
   */
  protected FragmentSearchDefaultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteHistory, FlowLayout historySearch, TextView historyTitle,
      FlowLayout hotSearch, RelativeLayout searchHistoryLayout, TextView tvHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteHistory = deleteHistory;
    this.historySearch = historySearch;
    this.historyTitle = historyTitle;
    this.hotSearch = hotSearch;
    this.searchHistoryLayout = searchHistoryLayout;
    this.tvHot = tvHot;
  }

  @NonNull
  public static FragmentSearchDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated view is added to root. A null root with false returns
    // it unattached.
    return DataBindingUtil.<FragmentSearchDefaultBinding>inflate(inflater, R.layout.fragment_search_default, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSearchDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentSearchDefaultBinding>inflate(inflater, R.layout.fragment_search_default, null, false, bindingComponent);
  }

  public static FragmentSearchDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSearchDefaultBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class.
    return (FragmentSearchDefaultBinding)bind(bindingComponent, view, R.layout.fragment_search_default);
  }
}
