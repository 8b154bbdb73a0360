package com.scwang.smartrefresh.layout.constant;

/** Stand-in for SmartRefreshLayout 1.x: the states a header or footer is shown in. */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing,
    PullUpToLoad, ReleaseToLoad, Loading
}
