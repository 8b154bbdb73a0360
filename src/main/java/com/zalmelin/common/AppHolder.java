/*
 * Holds one process-wide BaseApplication in a static field, which reads as null until
 * setApplication stores it.
 */
package com.zalmelin.common;

import com.zalmelin.common.base.BaseApplication;

public class AppHolder {
    private static BaseApplication application;

    public static BaseApplication getApplication() {
        return application;
    }

    public static void setApplication(BaseApplication application) {
        AppHolder.application = application;
    }
}
