/*
 * Supplies optional custom loading, empty and retry views, given either as layout ids or as ready
 * views, and receives each view once it is created; only onRetryViewCreated must be implemented.
 * The defaults of 0 and null make every has method return false, so overriding either getter for a
 * state makes its has method return true.
 */
package com.zalmelin.common.widget.stateview;

import android.view.View;

public abstract class StateViewCallback {

    public abstract void onRetryViewCreated(View retryView);

    public void onLoadingViewCreated(View loadingView) {

    }

    public void onEmptyViewCreated(View emptyView) {

    }

    public int getLoadingLayoutId() {
        return 0;
    }

    public int getEmptyLayoutId() {
        return 0;
    }

    public int getRetryLayoutId() {
        return 0;
    }

    public View getLoadingView() {
        return null;
    }

    public View getEmptyView() {
        return null;
    }

    public View getRetryView() {
        return null;
    }

    public boolean hasLoadingLayout() {
        return getLoadingLayoutId() != 0 || getLoadingView() != null;
    }

    public boolean hasEmptyLayout() {
        return getEmptyLayoutId() != 0 || getEmptyView() != null;
    }

    public boolean hasRetryLayout() {
        return getRetryLayoutId() != 0 || getRetryView() != null;
    }
}
