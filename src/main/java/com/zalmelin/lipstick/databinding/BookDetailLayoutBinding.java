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

/**
 * Typed references for activity_book_detail_layout. They include a nested binding for the
 * navigation bar header, along with the views.
 */
public abstract class BookDetailLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout coverFrame;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final RoundedImageView coverImage;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final TextView wordCountText;
    @NonNull
    public final TextView updateTimeText;
    @NonNull
    public final RelativeLayout commentLayout;
    @NonNull
    public final TagCloudLayout tagCloud;
    @NonNull
    public final GridView recommendGrid;
    @NonNull
    public final GridView chapterGrid;
    /**
     * This field holds a separate binding object, not a view. Its own views are reached through
     * it.
     */
    @NonNull
    public final CommonNavigationBarBinding headerBinding;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout bottomBar;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView followText;
    @NonNull
    public final TextView readText;
    @NonNull
    public final TextView shareText;

    /**
     * Twenty-one views and the header binding arrive in this fixed order. The subclass must pass
     * them to match.
     */
    protected BookDetailLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , FrameLayout coverFrame
        , TextView ratingText
        , RoundedImageView coverImage
        , TextView authorText
        , TextView categoryText
        , TextView wordCountText
        , TextView updateTimeText
        , RelativeLayout commentLayout
        , TagCloudLayout tagCloud
        , GridView recommendGrid
        , GridView chapterGrid
        , CommonNavigationBarBinding headerBinding
        , TextView summaryText
        , RecyclerView commentList
        , View divider
        , RelativeLayout bottomBar
        , ScrollView scrollView
        , TextView followText
        , TextView readText
        , TextView shareText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.coverFrame = coverFrame;
        this.ratingText = ratingText;
        this.coverImage = coverImage;
        this.authorText = authorText;
        this.categoryText = categoryText;
        this.wordCountText = wordCountText;
        this.updateTimeText = updateTimeText;
        this.commentLayout = commentLayout;
        this.tagCloud = tagCloud;
        this.recommendGrid = recommendGrid;
        this.chapterGrid = chapterGrid;
        this.headerBinding = headerBinding;
        // Registers the header as a contained binding so it is tied to this one. This must come
        // after the field is assigned.
        setContainedBinding(this.headerBinding);;
        this.summaryText = summaryText;
        this.commentList = commentList;
        this.divider = divider;
        this.bottomBar = bottomBar;
        this.scrollView = scrollView;
        this.followText = followText;
        this.readText = readText;
        this.shareText = shareText;
    }

    @NonNull
    public static BookDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only while activity_book_detail_layout maps to this binding type.
        return (BookDetailLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.activity_book_detail_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BookDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach. The caller must add the view to a
        // container.
        return (BookDetailLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_book_detail_layout, null, false, bindingComponent);
    }

    public static BookDetailLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BookDetailLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view, which must come from activity_book_detail_layout or the cast
        // fails.
        return (BookDetailLayoutBinding)bind(bindingComponent, view, R.layout.activity_book_detail_layout);
    }
}
