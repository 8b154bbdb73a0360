/*
 * Shows loading, retry, empty or content views over a wrapped area, with the views themselves
 * supplied by a StatusAdapter. wrap turns an Activity's content frame or a single view into a
 * StatusHolder whose wrapper ViewGroup hosts the status views; showStatus asks the adapter for a
 * view, swaps it into the wrapper and caches it per status. Managers come either from create, each
 * with its own adapter, or from the shared instance whose adapter setDefaultAdapter replaces. The
 * DEBUG flag is static and shared by all of them.
 */
package com.zalmelin.common.widget.stateview;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 显示内容的状态管理类
 */
public class LoadingStatusManager {

    /**
     * 加载状态
     */
    public static final int STATUS_LOADING = 1;
    /**
     * 重试状态
     */
    public static final int STATUS_RETRY = 2;
    /**
     * 空数据状态
     */
    public static final int STATUS_EMPTY = 3;
    /**
     * 显示内容
     */
    public static final int STATUS_CONTENT = 4;

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private volatile static LoadingStatusManager instance = null;
    private static boolean DEBUG = false;

    private StatusAdapter adapter;

    public static void setDebug(boolean enable) {
        DEBUG = enable;
    }

    private LoadingStatusManager() {
    }

    public static LoadingStatusManager create(StatusAdapter adapter) {
        LoadingStatusManager loadingStatusManager = new LoadingStatusManager();
        loadingStatusManager.adapter = adapter;
        return loadingStatusManager;
    }

    public static LoadingStatusManager getInstance() {
        if (instance == null) {
            synchronized (LoadingStatusManager.class) {
                if (instance == null) {
                    instance = new LoadingStatusManager();
                }
            }
        }
        return instance;
    }

    public static void setDefaultAdapter(StatusAdapter adapter) {
        // Creates the shared instance on first use if needed; holders wrapped earlier keep the
        // adapter they were given.
        LoadingStatusManager.getInstance().adapter = adapter;
    }

    public StatusHolder wrap(Activity activity) {
        // The Activity's own content frame becomes the wrapper, so status views are added beside
        // the existing content rather than inside a new container.
        ViewGroup wrapper = activity.findViewById(android.R.id.content);
        return new StatusHolder(adapter, activity, wrapper);
    }

    public StatusHolder wrap(View contentView) {
        ViewGroup parent;
        FrameLayout wrapper = new FrameLayout(contentView.getContext());
        // The wrapper takes over the content view's layout params and its index in the old parent,
        // so siblings keep their order, and the content then fills the wrapper. A view with no
        // parent is still wrapped, but the wrapper is not attached anywhere.
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        if (params != null) {
            wrapper.setLayoutParams(params);
        }

        if (contentView.getParent() != null) {
            parent = (ViewGroup) contentView.getParent();
            int index = parent.indexOfChild(contentView);
            parent.removeView(contentView);
            parent.addView(wrapper, index);
        }

        FrameLayout.LayoutParams matchParentParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        wrapper.addView(contentView, matchParentParams);
        return new StatusHolder(adapter, contentView.getContext(), wrapper);
    }

    /**
     * 输出日志(仅在{@code DEBUG}设定为True时起作用)
     * @param string 日志
     */
    private static void printLog(String string) {
        if (DEBUG) {
            Log.e("Gloading", string);
        }
    }

    public static class StatusHolder {

        private int currentStatus;

        private Object data;
        private View currentView;
        private Runnable retryRunnable;
        private SparseArray<View> viewCache = new SparseArray<>(4);

        /**
         * The mWrapper of loading view.
         */
        private ViewGroup wrapper;

        private Context context;
        private StatusAdapter adapter;


        private StatusHolder(StatusAdapter adapter, Context context, ViewGroup wrapper) {
            this.adapter = adapter;
            this.context = context;
            this.wrapper = wrapper;
        }

        public StatusHolder setRetryRunnable(Runnable retryRunnable) {
            this.retryRunnable = retryRunnable;
            return this;
        }

        public StatusHolder setData(Object data) {
            this.data = data;
            return this;
        }

        public void showLoading() {
            showStatus(STATUS_LOADING);
        }

        public void showRetry() {
            showStatus(STATUS_RETRY);
        }

        public void showEmpty() {
            showStatus(STATUS_EMPTY);
        }

        public void showContent() {
            showStatus(STATUS_CONTENT);
        }

        public void showStatus(int status) {

            // Repeating the current status does nothing. Because currentStatus is set before the
            // adapter runs, a call whose adapter returns null or throws still records the status.
            if (currentStatus == status || !checkReady()) {
                return;
            }

            currentStatus = status;

            // convertView is the view cached for this status, or else whatever is showing now.
            // Example: showLoading with an empty cache passes null, the adapter returns L, and L
            // is added and cached under 1; showContent then passes L, and if the adapter returns L
            // again it stays in place and is only brought to the front when it is not the last
            // child.
            View createView = viewCache.get(status);
            if (createView == null) {
                createView = currentView;
            }

            try {
                View createdView = adapter.getStatusView(StatusHolder.this, createView, status);

                if (createdView == null) {
                    printLog(adapter.getClass().getName() + ".getView returns null");
                    return;
                }

                if (createdView != currentView || wrapper.indexOfChild(createdView) < 0) {
                    if (currentView != null) {
                        wrapper.removeView(currentView);
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Maximum elevation makes the status view draw above siblings that also
                        // have elevation.
                        createdView.setElevation(Float.MAX_VALUE);
                    }

                    wrapper.addView(createdView);

                    ViewGroup.LayoutParams params = createdView.getLayoutParams();
                    if (params != null) {
                        // Width and height are forced to MATCH_PARENT after addView so the status
                        // view covers the whole wrapper.
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                } else if (wrapper.indexOfChild(createdView) != wrapper.getChildCount() - 1) {
                    createdView.bringToFront();
                }

                currentView = createdView;
                viewCache.put(status, createdView);
            } catch (Exception e) {
                if (DEBUG) {
                    e.printStackTrace();
                }
            }
        }

        private boolean checkReady() {
            if (adapter == null) {
                printLog("Gloading.Adapter is not specified.");
            }

            if (context == null) {
                printLog("Context is null.");
            }


            if (wrapper == null) {
                printLog("The mWrapper of loading status view is null.");
            }

            // Each of the three fields is checked and logged if missing before the combined result
            // is returned.
            return !(adapter == null || context == null || wrapper == null);
        }

        public Context getContext() {
            return context;
        }

        public ViewGroup getWrapper() {
            return wrapper;
        }

        public Runnable getRetryRunnable() {
            return retryRunnable;
        }

        public <T> T getData() {
            try {
                // The cast is unchecked under erasure, so a wrong type surfaces as a
                // ClassCastException at the caller's assignment, not inside this try.
                return (T) data;
            } catch (Exception e) {
                if (DEBUG) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }

    /**
     * The Adapter which is used for creating loading status view for the corresponding loading status.
     */
    public interface StatusAdapter {

        /**
         * Return the loading view for the specified loading status.
         *
         * @param holder      the StatusHolder
         * @param convertView If it is not null, you can just make changes to it and then return it, or you can
         *                    inflate your own view.
         * @param status      Loading status.
         * @return must not be null.
         */
        View getStatusView(StatusHolder holder, View convertView, int status);
    }
}
