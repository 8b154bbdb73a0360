/*
 * Compares the offered version name with the installed one and takes the force flag into account.
 */
package com.zalmelin.lipstick.utils

import com.zalmelin.common.util.AppUtils
import com.zalmelin.common.util.Utils
import com.zalmelin.lipstick.model.AndroidUpdateInfo

/**
 * Decides whether the server's update offer is newer than the running version.
 */
object UpdateChecker {

    /**
     * With forceOnly, only a forced update counts (the splash shows those; the main screen offers
     * the others).
     */
    fun needUpdate(info: AndroidUpdateInfo?, forceOnly: Boolean): Boolean {
        // A null offer or a null version never counts as an update.
        if (info?.version == null || (forceOnly && !info.isForce)) {
            return false
        }
        // Only the sign of compare matters here.
        return compare(info.version, AppUtils.getVersionName(Utils.getApp())) > 0
    }

    /**
     * Compares dotted version names part by part as numbers ("1.10" is newer than "1.9").
     */
    fun compare(a: String, b: String): Int {
        val left = a.split(".")
        val right = b.split(".")
        for (i in 0 until maxOf(left.size, right.size)) {
            // Missing or non-numeric parts count as 0. So 1.2 equals 1.2.0, 1.2-beta compares like
            // 1.0, and 1.10 against 1.9 gives 10 − 9 = 1.
            val diff = (left.getOrNull(i)?.toIntOrNull() ?: 0) - (right.getOrNull(i)?.toIntOrNull() ?: 0)
            if (diff != 0) return diff
        }
        return 0
    }
}
