/*
 * A FrameLayout that stacks up to four children: the content plus a loading, retry and empty view.
 * The setters swap a child in through replace and keep it in a field. The show methods make the
 * named view visible and every other one gone. Views added later draw on top, but only one is
 * visible at a time.
 */
package com.zalmelin.common.widget.stateview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a content view and a loading, retry and empty view, and shows one of them at a time.
 */
public class LoadingAndRetryLayout extends FrameLayout {

    private View contentView;
    private View loadingView;
    private View retryView;
    private View emptyView;

    public LoadingAndRetryLayout(Context context) {
        super(context);
    }

    public View setContentView(View view) {
        // Passing null removes the old content and leaves the field null.
        return contentView = replace(contentView, view, VISIBLE);
    }

    public View setLoadingView(int layoutId) {
        return setLoadingView(inflate(layoutId));
    }

    public View setLoadingView(View view) {
        return loadingView = replace(loadingView, view, GONE);
    }

    public View setRetryView(int layoutId) {
        return setRetryView(inflate(layoutId));
    }

    public View setRetryView(View view) {
        return retryView = replace(retryView, view, GONE);
    }

    public View setEmptyView(int layoutId) {
        return setEmptyView(inflate(layoutId));
    }

    public View setEmptyView(View view) {
        return emptyView = replace(emptyView, view, GONE);
    }

    public void showLoading() {
        // Before setLoadingView has run, this hides every view, content included, since no child
        // matches null.
        show(loadingView);
    }

    public void showRetry() {
        show(retryView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showContent() {
        show(contentView);
    }

    /**
     * Each getter returns null until its matching setter has run.
     */
    public View getLoadingView() {
        return loadingView;
    }

    public View getRetryView() {
        return retryView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    private View inflate(int layoutId) {
        // Inflated with this layout as the parent, so the XML layout attributes are read as
        // FrameLayout parameters without attaching the view.
        return LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    /**
     * Puts view in old's place with the given visibility: the content shows, a state view waits
     * until it is shown.
     */
    private View replace(View old, View view, int visibility) {
        if (old != null) {
            // The old view leaves the hierarchy even when view is null.
            removeView(old);
        }
        if (view != null) {
            view.setVisibility(visibility);
            addView(view);
        }
        return view;
    }

    private void show(View view) {
        for (View v : new View[]{contentView, loadingView, retryView, emptyView}) {
            if (v != null) {
                v.setVisibility(v == view ? VISIBLE : GONE);
            }
        }
    }
}
