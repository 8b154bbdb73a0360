/*
 * Adds authorization, version, device, system and channel headers to each request the OkHttp chain
 * passes through. The device id and channel name are looked up through the app context only while
 * still empty, then kept in fields. Setters can supply these values ahead of time. The bearer
 * token is read from UserUtils on each request.
 */
package com.zalmelin.common.http.interceptor

import android.text.TextUtils
import com.zalmelin.common.Common
import com.zalmelin.common.util.DeviceInfo
import com.zalmelin.common.util.AppUtils
import com.zalmelin.common.util.UserUtils
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class QueryParameterInterceptor : Interceptor {


    /**
     * Read once at construction; setVERSION can replace it, including with null.
     */
    private var VERSION = DeviceInfo.getVersionName(Common.getApp())
    private var DEVICE_ID= ""
    private var channelName= ""

    private var token :String= ""

    fun setToken(token: String) {
        this.token = token
    }

    fun getToken(): String {
        return UserUtils.getInstance().token
    }

    fun setVERSION(version: String?) {
        this.VERSION = version
    }

    fun getVERSION(): String? {
        return VERSION
    }

    fun setDEVICE_ID(deviceId:String) {
        this.DEVICE_ID = deviceId
    }

    fun getDEVICE_ID() : String {
        return DEVICE_ID
    }

    fun setChannelName(channelName:String) {
        this.channelName = channelName
    }

    fun getChannelName()  : String {
        return channelName
    }


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Lazy lookup: a value set earlier or fetched on a previous request is reused.
        if(TextUtils.isEmpty(channelName)){
            channelName = AppUtils.getChannelName(Common.getApp())
        }
        if(TextUtils.isEmpty(DEVICE_ID)){
            DEVICE_ID = DeviceInfo.getDeviceId(Common.getApp())
        }

        // The request is rebuilt rather than changed in place, and addHeader appends even if a
        // header with that name already exists.
        return chain.proceed(request.newBuilder()
                .addHeader("Authorization", "bearer " + getToken())
                .addHeader("version", getVERSION())
                .addHeader("dv", getDEVICE_ID())
                .addHeader("sys", "Android")
                .addHeader("cn", getChannelName())
                .build())
    }


    /**
     * Always adds system=android to the query, and for GET requests with a non-empty token also
     * adds the token.
     */
    private fun createHttpUrl(originalRequest: Request, token: String): HttpUrl {
        val builder = originalRequest.url().newBuilder()
        builder.addEncodedQueryParameter("system", "android")
        if ("GET" == originalRequest.method() && !TextUtils.isEmpty(token)) {
            builder.addEncodedQueryParameter("token", token)
        }
        return builder.build()
    }

    /**
     * The inline run lets the return hand back the UTF-8 body text. A null body gives an empty
     * string, and a write failure gives a fixed message.
     */
    private fun bodyToString(request: RequestBody?): String {
        try {
            val buffer = Buffer()
            request?.run {
                writeTo(buffer)
                return buffer.readUtf8()
            }
            return ""
        } catch (e: IOException) {
            return "did not work"
        }
    }

    /**
     * 获取签名
     */
    private fun getSign(request: Request, token: String): String {

        return ""
    }


}
