/*
 * Hands the HTTP client the JVM defaults: the default hostname verifier and the socket factory of
 * SSLContext.getDefault(), so certificates are checked against the system trust store.
 */
package com.zalmelin.common.http.retrofit

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

/**
 * TLS for the HTTP client: the platform's trusted certificates and host name check.
 */
object SslConfig {

    val hostnameVerifier: HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()

    fun sslSocketFactory(): SSLSocketFactory {
        return SSLContext.getDefault().socketFactory
    }
}
