/*
 * Sink that hands every entry straight to android.util.Log.println, unfiltered.
 */
package com.zalmelin.common.logging;

import android.util.Log;

public class AndroidLogPrinter implements LogSink {

    @Override
    public void print(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
