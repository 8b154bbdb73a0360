/*
 * Builds one shared OkHttpClient and one cached Retrofit, and hands out API service proxies from
 * them. create() builds the Retrofit on first use, from the URL given to setBaseUrl or else
 * ApiConfig.BASE_URL. createRetrofit adds the client, which is built once with a disk cache, fixed
 * timeouts, header, query and logging interceptors, and SslConfig's TLS settings. setBaseUrl drops
 * only the Retrofit, so every rebuild reuses the same client.
 */
package com.zalmelin.common.http.retrofit

import com.zalmelin.common.Common
import com.zalmelin.common.config.ApiConfig
import com.zalmelin.common.http.interceptor.HeaderInterceptor
import com.zalmelin.common.http.interceptor.LoggingInterceptor
import com.zalmelin.common.http.interceptor.QueryParameterInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Retrofit 管理类
 */
object RetrofitManager {

    val TAG: String = "RetrofitManager"

    /**
     * Volatile, so a thread that skips the lock still sees a fully built client.
     */
    @Volatile
    private var okHttpClient: OkHttpClient? = null

    private var mBaseUrl: String? = null

    @Volatile
    private var retrofit: Retrofit? = null

    /**
     * Timeouts are in seconds and are read only when the client is first built.
     */
    private var connectTimeout:Long = 60
    private var readTimeout:Long = 60
    private var writeTimeout:Long = 60

    /**
     * 创建OKHttpClient
     * @return OKHttpClient
     */
    private fun createOkHttpClient(): OkHttpClient? {
        if (okHttpClient == null) {
            synchronized(RetrofitManager::class.java) {
                //缓存设置
                val cacheFile = File(Common.getApp().cacheDir, "HttpCache")
                // 1024 * 1024 * 100 is 104,857,600 bytes, a 100 MiB cap for the cache directory.
                val cache = Cache(cacheFile, 1024 * 1024 * 100)

                // This second check inside the lock means two threads that both saw null still
                // build only one client.
                if (okHttpClient == null) {
                    okHttpClient = OkHttpClient.Builder()
                        .cache(cache)
                        .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                        .readTimeout(readTimeout, TimeUnit.SECONDS)
                        .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                        .addInterceptor(HeaderInterceptor())
                        .addInterceptor(QueryParameterInterceptor())
                        .addInterceptor(LoggingInterceptor())
                        .hostnameVerifier(SslConfig.hostnameVerifier)
                        .sslSocketFactory(SslConfig.sslSocketFactory())
                        .build()
                }
            }
        }
        return okHttpClient
    }

    fun setBaseUrl(mBaseUrl: String) {
        this.mBaseUrl = mBaseUrl
        retrofit = null // rebuilt with the new base URL on the next create
    }

    /**
     * 根据传入的baseUrl，和api创建retrofit
     */
    fun <T> create(clazz: Class<T>): T {
        // If this check is true, the instance is built under the lock and then reused until
        // setBaseUrl clears it.
        if (retrofit == null) {
            synchronized(RetrofitManager::class.java) {
                // A URL passed to setBaseUrl wins, and ApiConfig.BASE_URL is used only while none
                // has been set.
                retrofit = createRetrofit(mBaseUrl ?: ApiConfig.BASE_URL)
            }
        }
        // Each call returns a new proxy for clazz, backed by the shared Retrofit.
        return retrofit!!.create(clazz)
    }

    /**
     * 创建Retrofit
     *
     * @return Retrofit
     */
    private fun createRetrofit(baseUrl: String): Retrofit {
        // Always builds a new Retrofit, but every Retrofit gets the same single OkHttpClient.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(createOkHttpClient()!!)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
