/*
 * Adds Accept: application/json to every outgoing request before passing it down the chain.
 */
package com.zalmelin.common.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Asks the server for JSON, the only form the client reads.
 */
class HeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any existing Accept value rather than adding a second one.
        return chain.proceed(chain.request().newBuilder()
                .header("Accept", "application/json")
                .build())
    }
}
