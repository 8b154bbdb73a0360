package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.x: wraps one content view; pulling it down past the header's
 * height refreshes, pulling it up past the footer's height loads more (also autoRefresh() and
 * autoLoadMore()). The listener runs and the header or footer stays shown until the finish call; a
 * load with no listener ends after two seconds.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private RefreshState state = RefreshState.None;
    /** How far the content is moved: down (> 0) under the header, up (< 0) over the footer. */
    private int spinner;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (header == null) setRefreshHeader(new ClassicsHeader(getContext()));
        if (footer == null) setRefreshFooter(new ClassicsFooter(getContext()));
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View content = content();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            int childHeight = child == content
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidth, childHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + spinner;
        View content = content();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (header != null) {
            View view = header.getView();
            view.layout(left, top - view.getMeasuredHeight(), left + view.getMeasuredWidth(), top);
        }
        if (footer != null) {
            View view = footer.getView();
            int footerTop = b - t - getPaddingBottom() + spinner;
            view.layout(left, footerTop, left + view.getMeasuredWidth(), footerTop + view.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || state != RefreshState.None) return false;
        float dy = ev.getY() - downY;
        View content = content();
        if (dy > touchSlop && enableRefresh && (content == null || !content.canScrollVertically(-1))) return true;
        return dy < -touchSlop && enableLoadMore && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state != RefreshState.None && !isPulling()) return true;
                // The content follows half the finger distance in a straight line, without the
                // library's damping that slows long pulls.
                int pull = (int) ((ev.getY() - downY) / 2);
                if (pull > 0 && enableRefresh && header != null) {
                    spinner = pull;
                    setState(pull >= header.getView().getMeasuredHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (pull < 0 && enableLoadMore && footer != null) {
                    spinner = pull;
                    setState(-pull >= footer.getView().getMeasuredHeight() && !noMoreData ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                } else {
                    spinner = 0;
                    setState(RefreshState.None);
                }
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == RefreshState.ReleaseToRefresh) startRefresh();
                else if (state == RefreshState.ReleaseToLoad) startLoadMore();
                else if (isPulling()) reset();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isPulling() {
        return state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh
                || state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad;
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) return;
        state = newState;
        if (header != null) header.onStateChanged(this, old, newState);
        if (footer != null) footer.onStateChanged(this, old, newState);
    }

    /**
     * Snaps the content back at once, where the library animates it back.
     */
    private void reset() {
        spinner = 0;
        setState(RefreshState.None);
        requestLayout();
    }

    private void startRefresh() {
        setNoMoreData(false);
        spinner = header == null ? 0 : header.getView().getMeasuredHeight();
        setState(RefreshState.Refreshing);
        requestLayout();
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        spinner = footer == null ? 0 : -footer.getView().getMeasuredHeight();
        setState(RefreshState.Loading);
        requestLayout();
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        // As in 1.x, a load that no listener takes ends by itself after two seconds.
        else postDelayed(this::finishLoadMore, 2000);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) removeView(this.header.getView());
        this.header = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) removeView(this.footer.getView());
        this.footer = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer.setNoMoreData(noMoreData);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) reset();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) reset();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) footer.setNoMoreData(noMoreData);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) return false;
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || state != RefreshState.None) return false;
        startLoadMore();
        return true;
    }
}
