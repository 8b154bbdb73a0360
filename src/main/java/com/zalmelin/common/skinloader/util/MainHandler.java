/*
 * Supplies one Handler bound to the main looper, created lazily by the holder class on the first
 * getHandler call, so posted runnables run on the UI thread.
 */
package com.zalmelin.common.skinloader.util;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {

    private Handler mHandler;

    private MainHandler() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    private static class InstanceHolder {
        static MainHandler INSTANCE = new MainHandler();
    }

    public static Handler getHandler(){
        return InstanceHolder.INSTANCE.mHandler;
    }
}
