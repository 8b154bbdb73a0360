/*
 * Returns the Application held by Utils through one static call; the private constructor stops
 * instantiation.
 */
package com.zalmelin.common;

import android.app.Application;

import com.zalmelin.common.util.Utils;

/**
 * The app context for the HTTP layer.
 */
public final class Common {

    private Common() {
    }

    public static Application getApp() {
        return Utils.getApp();
    }
}
