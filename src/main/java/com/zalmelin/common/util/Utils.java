/*
 * Keeps the Application in a static field so code without a Context can reach it; init must run
 * before any other call.
 */
package com.zalmelin.common.util;

import android.app.Application;
import android.content.Context;

/**
 * Hands out the Application that BaseApplication stores at start.
 */
public final class Utils {

    private static Application app;

    private Utils() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

    public static Context getAppContext() {
        // Throws before init, where getApp would return null.
        return app.getApplicationContext();
    }
}
