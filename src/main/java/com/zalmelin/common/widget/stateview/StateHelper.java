package com.zalmelin.common.widget.stateview;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps a target's content for a LoadingAndRetryLayout that holds the old content plus loading,
 * empty and retry views. The static ids are app-wide defaults, used when the callback gives
 * neither an id nor a view.
 */
public class StateHelper {

    /**
     * The sign that indicate that the corresponding StateView is not used
     */
    public static final int NO_STATE = 0;
    public static int loadingLayoutId;
    public static int emptyLayoutId;
    public static int retryLayoutId;
    public LoadingAndRetryLayout stateLayout;
    public StateViewCallback defaultCallback = new StateViewCallback() {
        @Override
        public void onRetryViewCreated(View retryView) {

        }
    };

    /**
     * Order matters: the old content is removed before the new layout takes its index and layout
     * params. The state views are set before the callbacks are told about them.
     */
    public StateHelper(Object target, StateViewCallback callback) {
        // 默认的回调
        if (callback == null) {
            // A null callback becomes a no-op, so the notifications below need no null check.
            callback = defaultCallback;
        }
        // A Fragment must already have its view attached to a parent, and a View must have a
        // parent, or the lookups below throw NullPointerException.
        Context context;
        ViewGroup parentLayout;
        //当前是Activity
        if (target instanceof Activity) {
            context = (Context) target;
            //通过id找到android的内容框架,最外层的父布局
            parentLayout = ((Activity) target).findViewById(android.R.id.content);
        }
        //当前是fragment
        else if (target instanceof Fragment) {
            //获取Fragment的Activity
            context = ((Fragment) target).getActivity();
            //得到Fragment视图的父布局
            parentLayout = (ViewGroup) ((Fragment) target).getView().getParent();
        }
        // init by View
        else if (target instanceof View) {
            View targetView = (View) target;
            parentLayout = (ViewGroup) targetView.getParent();
            context = targetView.getContext();
        } else {
            throw new IllegalArgumentException("the argument's type must be Fragment or Activity: init(context)");
        }
        //原使用的布局数量
        int count = parentLayout.getChildCount();
        // Activity and Fragment content is always taken as child 0 at index 0. A View is searched
        // among its siblings, and the index stays 0 if it is not found.
        int index = 0;
        //要切换的View
        View oldContent;
        //target是不是一个View对象
        if (target instanceof View) {
            //强转成View对象
            oldContent = (View) target;
            //when a view (e.g. TextView) which is not a container and it is not wrapped. so,the specified view may be at
            // any location in the parent layout.
            for (int i = 0; i < count; i++) {
                if (parentLayout.getChildAt(i) == oldContent) {
                    index = i;
                    break;
                }
            }
        } else {
            //找到最外层布局的第一个子布局
            oldContent = parentLayout.getChildAt(0);
        }

        //移除掉原来的布局
        parentLayout.removeView(oldContent);
        //新建一个状态切换布局
        LoadingAndRetryLayout stateLayout = new LoadingAndRetryLayout(context);
        //把状态切换布局添加到原来的位置
        parentLayout.addView(stateLayout, index, oldContent.getLayoutParams());
        //把原来的布局设置成正常显示布局的内容
        stateLayout.setContentView(oldContent);
        //设置加载状态的资源
        applyLoadingLayout(callback, stateLayout);
        //设置空的布局的资源
        applyEmptyLayout(callback, stateLayout);
        //设置重试布局的资源
        applyRetryLayout(callback, stateLayout);
        //通知重试view已创建
        callback.onRetryViewCreated(stateLayout.getRetryView());
        //通知加载view已创建
        callback.onLoadingViewCreated(stateLayout.getLoadingView());
        //通知空view已创建
        callback.onEmptyViewCreated(stateLayout.getEmptyView());

        this.stateLayout = stateLayout;
    }

    /**
     * Apply the specific and global RetryLayout's id to LoadingAndRetryLayout
     *
     * @param retryViewCallback the callback providing the specific layout
     * @param loadingLayout     the layout to apply it to
     */
    private void applyRetryLayout(StateViewCallback retryViewCallback, LoadingAndRetryLayout loadingLayout) {
        // The callback's own id wins over its view. Only when the callback gives neither does the
        // global retryLayoutId apply, and NO_STATE there means nothing is set.
        if (retryViewCallback.hasRetryLayout()) {
            int layoutId = retryViewCallback.getRetryLayoutId();
            if (layoutId != NO_STATE) {
                loadingLayout.setRetryView(layoutId);
            } else {
                loadingLayout.setRetryView(retryViewCallback.getRetryView());
            }
        } else {
            if (retryLayoutId != NO_STATE) {
                loadingLayout.setRetryView(retryLayoutId);
            }
        }
    }

    /**
     * Apply the specific and global LoadingLayout's id to LoadingAndRetryLayout
     *
     * @param retryViewCallback the callback providing the specific layout
     * @param loadingLayout     the layout to apply it to
     */
    private void applyLoadingLayout(StateViewCallback retryViewCallback, LoadingAndRetryLayout loadingLayout) {
        // This uses the same precedence as the retry case: callback id, then callback view, then
        // the global loadingLayoutId.
        if (retryViewCallback.hasLoadingLayout()) {
            int layoutId = retryViewCallback.getLoadingLayoutId();
            if (layoutId != NO_STATE) {
                loadingLayout.setLoadingView(layoutId);
            } else {
                loadingLayout.setLoadingView(retryViewCallback.getLoadingView());
            }
        } else {
            if (loadingLayoutId != NO_STATE) {
                loadingLayout.setLoadingView(loadingLayoutId);
            }
        }
    }

    /**
     * Apply the specific and global EmptyLayout's id to LoadingAndRetryLayout
     *
     * @param retryViewCallback the callback providing the specific layout
     * @param loadingLayout     the layout to apply it to
     */
    private void applyEmptyLayout(StateViewCallback retryViewCallback, LoadingAndRetryLayout loadingLayout) {
        // This uses the same precedence, with emptyLayoutId as the global fallback.
        if (retryViewCallback.hasEmptyLayout()) {
            int layoutId = retryViewCallback.getEmptyLayoutId();
            if (layoutId != NO_STATE) {
                loadingLayout.setEmptyView(layoutId);
            } else {
                loadingLayout.setEmptyView(retryViewCallback.getEmptyView());
            }
        } else {
            if (emptyLayoutId != NO_STATE) {
                loadingLayout.setEmptyView(emptyLayoutId);
            }
        }
    }

    /**
     * @param target   Activity or Fragment or View.
     *                 If you use View,you must make sure the view already has a parent layout.
     * @param callback StateViewCallback
     * @return StateHelper
     */
    public static StateHelper wrap(Object target, StateViewCallback callback) {
        return new StateHelper(target, callback);
    }

    /**
     * show Loading view instead of content
     */
    public void showLoading() {
        stateLayout.showLoading();
    }

    /**
     * show Retry view instead of content
     */
    public void showRetry() {
        stateLayout.showRetry();
    }

    /**
     * show Empty view instead of content
     */
    public void showEmpty() {
        stateLayout.showEmpty();
    }

    /**
     * show Content
     */
    public void showContent() {
        stateLayout.showContent();
    }

    /**
     * @return EmptyView
     */
    public View getEmptyView() {
        return stateLayout.getEmptyView();
    }
}
