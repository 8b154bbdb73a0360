/*
 * Declares the typed view holder for the reading screen. It has eighteen non-null final view
 * fields: a PageView, a SeekBar, a Toolbar, an AppBarLayout, two LinearLayouts, one plain View and
 * eleven TextViews. It has no included bindings, so the protected constructor only stores each
 * view it is handed. The static inflate and bind overloads supply the default binding component
 * when none is given and pass R.layout.activity_read to the data binding library, which creates
 * the concrete binding.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.zalmelin.lipstick.R;

public abstract class ActivityReadBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    /**
     * The layout's root, filled from slot 0. The concrete binding clears its tag after mapping.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout bottomMenu;
    @NonNull
    public final com.zalmelin.lipstick.read.page.PageView pageView;
    /**
     * Filled from slot 9, the view with id read_sb_chapter_progress.
     */
    @NonNull
    public final android.widget.SeekBar progressBar;
    @NonNull
    public final android.widget.TextView brief;
    /**
     * Filled from slot 12, which holds the view with id read_tv_category.
     */
    @NonNull
    public final android.widget.TextView contents;
    @NonNull
    public final android.widget.TextView community;
    @NonNull
    public final android.widget.TextView nextChapter;
    @NonNull
    public final android.widget.TextView nightMode;
    /**
     * Filled from slot 2, which holds the view with id read_tv_page_tip.
     */
    @NonNull
    public final android.widget.TextView progressHint;
    @NonNull
    public final android.widget.TextView preChapter;
    @NonNull
    public final android.widget.TextView settings;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * Filled from slot 11 (id view). It is typed only as View, so callers get no widget-specific
     * methods without a cast.
     */
    @NonNull
    public final View view;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView bottomTitle;
    @NonNull
    public final android.widget.TextView hint;
    /**
     * The eighteen views arrive in declaration order. Each argument must be the view the subclass
     * pulls from the matching slot, e.g. rootLayout from slot 0 and toolbar from slot 4.
     */
    protected ActivityReadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.design.widget.AppBarLayout appBarLayout, LinearLayout rootLayout, android.widget.LinearLayout bottomMenu, com.zalmelin.lipstick.read.page.PageView pageView
        , android.widget.SeekBar progressBar, android.widget.TextView brief, android.widget.TextView contents, android.widget.TextView community, android.widget.TextView nextChapter
        , android.widget.TextView nightMode, android.widget.TextView progressHint, android.widget.TextView preChapter, android.widget.TextView settings, android.support.v7.widget.Toolbar toolbar
        , View view, android.widget.TextView title, android.widget.TextView bottomTitle, android.widget.TextView hint) {
        // The concrete binding passes 0 local fields here, because nothing in this layout is
        // observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.rootLayout = rootLayout;
        this.bottomMenu = bottomMenu;
        this.pageView = pageView;
        this.progressBar = progressBar;
        this.brief = brief;
        this.contents = contents;
        this.community = community;
        this.nextChapter = nextChapter;
        this.nightMode = nightMode;
        this.progressHint = progressHint;
        this.preChapter = preChapter;
        this.settings = settings;
        this.toolbar = toolbar;
        this.view = view;
        this.title = title;
        this.bottomTitle = bottomTitle;
        this.hint = hint;
    }

    @NonNull
    public static ActivityReadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only supplies layout parameters for the inflated tree. With
     * true, the tree is also added to root.
     */
    @NonNull
    public static ActivityReadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityReadBinding>inflate(inflater, R.layout.activity_read, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityReadBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root view gets no parent-generated layout parameters and is
     * attached nowhere.
     */
    @NonNull
    public static ActivityReadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityReadBinding>inflate(inflater, R.layout.activity_read, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_read instead of inflating a new one.
     */
    public static ActivityReadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReadBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityReadBinding)bind(component, view, R.layout.activity_read);
    }
}
