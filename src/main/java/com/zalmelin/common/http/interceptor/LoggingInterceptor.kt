/*
 * Logs each call through Logger under tag Http: the method and URL before it, then the status, URL
 * and elapsed time after it.
 */
package com.zalmelin.common.http.interceptor

import com.zalmelin.common.logging.Logger
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Logs each request and its response code and time, or its failure.
 */
class LoggingInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Logger.debug(TAG, "--> ${request.method()} ${request.url()}")
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            Logger.e(TAG, "<-- HTTP FAILED: ${request.url()}", e)
            // The failure is logged and rethrown, so callers still see the IOException.
            throw e
        }
        // Truncates nanoseconds to whole milliseconds: 2,999,999 ns logs as 2ms.
        val ms = (System.nanoTime() - start) / 1000000
        Logger.debug(TAG, "<-- ${response.code()} ${request.url()} (${ms}ms)")
        return response
    }

    companion object {
        private const val TAG = "Http"
    }
}
