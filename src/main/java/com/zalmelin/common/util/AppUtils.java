/*
 * Reads app facts from the package manager and the system, and shuts the app down. getChannel and
 * getVersionName only pass through to getChannelName and DeviceInfo. exitApp needs Utils to hold
 * the Application first.
 */
package com.zalmelin.common.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Process;

public class AppUtils {

    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    /**
     * The channel named by the manifest meta-data UMENG_CHANNEL; "" when none is declared.
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // get is used rather than getString so that a value the manifest parsed as a number
            // still comes back, as its text.
            if (info.metaData != null && info.metaData.get(CHANNEL_KEY) != null) {
                return String.valueOf(info.metaData.get(CHANNEL_KEY));
            }
        } catch (PackageManager.NameNotFoundException ignored) { }
        return "";
    }

    public static String getChannel(Application application) {
        return getChannelName(application);
    }

    public static String getVersionName(Context context) {
        return DeviceInfo.getVersionName(context);
    }

    /**
     * Closes every task of the app, then ends its process.
     */
    public static void exitApp() {
        ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        // Each task is finished and removed from recents before the process is killed; nothing
        // after killProcess runs.
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            task.finishAndRemoveTask();
        }
        Process.killProcess(Process.myPid());
    }
}
