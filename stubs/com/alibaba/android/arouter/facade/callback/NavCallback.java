package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * Stand-in for ARouter's navigation callback: told when the page has been opened, or that no
 * page has the path.
 */
public abstract class NavCallback {

    /**
     * No onFound or onInterrupt here.
     */
    public void onLost(Postcard postcard) {
    }

    public abstract void onArrival(Postcard postcard);
}
