/*
 * Reads app and device identity: the app's version name, and a device id. The id comes from
 * telephony when available and otherwise falls back to a random UUID kept in default SpUtils
 * storage, so the same value is returned on later calls.
 */
package com.zalmelin.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceInfo {

    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        // Stays empty if the package cannot be found.
        String versionName = "";
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取设备id
     */
    public static String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = "";
        try {
            // Any failure, such as a SecurityException when the phone-state permission is missing,
            // leaves the id empty so the fallback below takes over.
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
        }
        // An empty or null id falls back to the value stored under "DIVICE_ID"; the first time,
        // a random id is made and stored there.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = SpUtils.getDefaultInstance().getString("DIVICE_ID");
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            SpUtils.getDefaultInstance().put("DIVICE_ID", deviceId);
        }
        return deviceId;
    }

}
