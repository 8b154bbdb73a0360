/*
 * Splits a link with Uri into its host, stored under "path", and its query parameters.
 */
package com.zalmelin.lipstick.util

import android.net.Uri
import android.text.TextUtils

/**
 * Turns a click link (lipsticknovel://<page>?id=..&name=..&bid=..&cid=..&url=..) into the
 * parameters RouteHelper.route takes: "path" is the page, the query parameters come along.
 */
object RouterPathHelper {

    fun parseRoute(link: String): HashMap<String, String> {
        val params = HashMap<String, String>()
        // An empty link gives an empty map.
        if (TextUtils.isEmpty(link)) return params
        val uri = Uri.parse(link)
        uri.host?.let { params["path"] = it }
        for (name in uri.queryParameterNames) {
            params[name] = uri.getQueryParameter(name) ?: ""
        }
        return params
    }
}
