/*
 * Turns string key/value pairs and image files into OkHttp request bodies for form and multipart
 * requests. An instance collects pairs in a map and wraps each value as a plain-text UTF-8 body.
 * The companion does the same for a single pair or a given map, and builds one form-data part per
 * image file. When a callback is given, each image part is wrapped so the upload reports progress,
 * and the summed file sizes are handed to the helper.
 */
package com.zalmelin.common.http.params

import android.text.TextUtils
import com.zalmelin.common.http.callback.RxCallBackHelper
import com.zalmelin.common.http.callback.RxResponseCallBack
import com.zalmelin.common.http.retrofit.body.FileRequestBody
import java.io.File
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ParamsBuilder {

    /**
     * A HashMap holds one value per key, so a repeated put replaces the earlier value, and
     * insertion order is not kept.
     */
    private val params: MutableMap<String, String> = HashMap()

    fun putInt(key: String, value: Int): ParamsBuilder {
        // The int is turned into text by string concatenation, so 42 becomes "42".
        return put(key, "" + value)
    }

    fun put(key: String, value: String): ParamsBuilder {
        var mKey = key
        var mValue = value
        mKey = if (TextUtils.isEmpty(mKey)) "" else mKey
        mValue = if (TextUtils.isEmpty(mValue)) "" else mValue
        params[mKey] = mValue
        return this
    }

    fun getParams(): Map<String, String> {
        return params
    }

    fun buildRequestBodies(): Map<String, RequestBody> {
        return mapToRequestBodies(params)
    }

    companion object ParamsFactory {

        fun create(): ParamsBuilder {
            return ParamsBuilder()
        }

        fun singleToRequestBodies(key: String, value: String): Map<String, RequestBody> {
            var mKey = key
            var mValue = value
            mKey = if (TextUtils.isEmpty(mKey)) "" else mKey
            mValue = if (TextUtils.isEmpty(mValue)) "" else mValue
            val map = HashMap<String, String>()
            map[mKey] = mValue
            return mapToRequestBodies(map)
        }

        fun mapToRequestBodies(map: Map<String, String>?): Map<String, RequestBody> {
            var map = map
            val requestBodyMap = HashMap<String, RequestBody>()
            // A null map gives an empty result instead of an error.
            if (map == null) {
                map = HashMap()
            }
            for ((key, value) in map) {
                requestBodyMap[key] = toRequestBody(value)
            }
            return requestBodyMap
        }

        fun toRequestBody(param: String): RequestBody {
            return RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), param)
        }

        fun <T> buildImageParts(key: String, files: List<File>?, rxResponseCallBack: RxResponseCallBack<T>?): List<MultipartBody.Part> {
            var fileList = files
            if (fileList == null) {
                fileList = ArrayList()
            }

            // This is the sum of the file sizes; for example, two 1000-byte files give 2000, which
            // is passed to setTotal.
            var total: Long = 0
            val rxCallBackHelper = RxCallBackHelper()
            val mFiles = ArrayList<MultipartBody.Part>(fileList.size)
            for (file in fileList) {
                val requestBody = RequestBody.create(MediaType.parse("image/*"), file)
                val name = file.name
                // with a callback the part body reports upload progress
                var partBody = requestBody
                if (rxResponseCallBack != null) {
                    partBody = FileRequestBody(requestBody, rxCallBackHelper.rxProgressCallBack)
                }

                mFiles.add(MultipartBody.Part.createFormData(key, name, partBody))
                try {
                    // The length comes from the unwrapped body. If reading it throws, that file is
                    // left out of the total, but its part has already been added and is still
                    // sent.
                    total += requestBody.contentLength()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            rxCallBackHelper.setTotal(total)
            // Without a callback the helper receives only the total, and the parts are plain
            // bodies.
            if (rxResponseCallBack != null) {
                rxCallBackHelper.setRxResponseCallBack(rxResponseCallBack)
            }
            return mFiles
        }

        /**
         * Sends every file under the fixed form field name "files".
         */
        fun <T> buildImageFiles(files: List<File>, rxResponseCallBack: RxResponseCallBack<T>): List<MultipartBody.Part> {
            return buildImageParts("files", files, rxResponseCallBack)
        }
    }

}
