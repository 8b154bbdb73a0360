/*
 * Gives typed access to the views of the activity_book_detail_layout layout through public final
 * fields that a subclass constructor fills once. Callers get an instance in one of two ways: the
 * static inflate overloads, which all end in DataBindingUtil.inflate with that layout, or bind,
 * for a view tree that already exists. The navigation bar is held as its own nested binding,
 * headerBinding, and is attached to this one as a contained binding during construction. No
 * variables or observable state live here; the class only carries view references.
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
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalmelin.common.widget.tagview.TagCloudLayout;
import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.widget.roundedimageview.RoundedImageView;

public abstract class BookDetailLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView addShelfButton;
    @NonNull
    public final FrameLayout advertLayout;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final RoundedImageView coverImage;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView fullSummaryText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView copyrightText;
    @NonNull
    public final RelativeLayout showAllLayout;
    @NonNull
    public final TagCloudLayout tagCloud;
    @NonNull
    public final GridView likeGrid;
    @NonNull
    public final GridView recommendGrid;
    /**
     * Unlike the other fields, this is a nested binding for an included layout, so its views are
     * reached through its own fields rather than directly on this class.
     */
    @NonNull
    public final CommonNavigationBarBinding headerBinding;
    @NonNull
    public final TextView readButton;
    @NonNull
    public final RecyclerView chapterList;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout bottomBar;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final TextView stateText;
    @NonNull
    public final TextView secondStateText;

    /**
     * Stores views that a subclass has already resolved, in the order received. Many neighbouring
     * parameters share the type TextView, so swapping two arguments in the caller still compiles
     * but wires the wrong view to a field.
     */
    protected BookDetailLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView addShelfButton
        , FrameLayout advertLayout
        , TextView authorText
        , RoundedImageView coverImage
        , TextView summaryText
        , TextView fullSummaryText
        , TextView titleText
        , TextView copyrightText
        , RelativeLayout showAllLayout
        , TagCloudLayout tagCloud
        , GridView likeGrid
        , GridView recommendGrid
        , CommonNavigationBarBinding headerBinding
        , TextView readButton
        , RecyclerView chapterList
        , View divider
        , RelativeLayout bottomBar
        , ScrollView scrollView
        , TextView shareButton
        , TextView stateText
        , TextView secondStateText
    ) {
        // The base class sizes its per-field observer storage from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.addShelfButton = addShelfButton;
        this.advertLayout = advertLayout;
        this.authorText = authorText;
        this.coverImage = coverImage;
        this.summaryText = summaryText;
        this.fullSummaryText = fullSummaryText;
        this.titleText = titleText;
        this.copyrightText = copyrightText;
        this.showAllLayout = showAllLayout;
        this.tagCloud = tagCloud;
        this.likeGrid = likeGrid;
        this.recommendGrid = recommendGrid;
        this.headerBinding = headerBinding;
        // Registers the included binding as contained by this one, so its rebinds are driven from
        // this outer binding. It reads this.headerBinding, so it must stay after that assignment.
        setContainedBinding(this.headerBinding);;
        this.readButton = readButton;
        this.chapterList = chapterList;
        this.divider = divider;
        this.bottomBar = bottomBar;
        this.scrollView = scrollView;
        this.shareButton = shareButton;
        this.stateText = stateText;
        this.secondStateText = secondStateText;
    }

    @NonNull
    public static BookDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters for the inflated view.
        // With true, the new view is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_book_detail_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BookDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attaching, the inflated root gets no parent-derived layout
        // parameters. This suits a view the caller adds somewhere later.
        return DataBindingUtil.inflate(inflater, R.layout.activity_book_detail_layout, null, false, bindingComponent);
    }

    public static BookDetailLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BookDetailLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view tree already inflated from activity_book_detail_layout. The cast is needed
        // because the base bind returns a plain ViewDataBinding.
        return (BookDetailLayoutBinding)bind(bindingComponent, view, R.layout.activity_book_detail_layout);
    }
}
