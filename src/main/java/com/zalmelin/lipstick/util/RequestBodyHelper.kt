/*
 * Turns strings into OkHttp request bodies labelled as UTF-8 plain text or JSON, and uses Gson to
 * serialize models into JSON strings; both body builders pass their input through parseString
 * first.
 */
package com.zalmelin.lipstick.util

import android.text.TextUtils
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody

class RequestBodyHelper{
    companion object{
        fun textToRequestBody(param: String): RequestBody {
            return RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), parseString(param))
        }

        fun jsonToRequestBody(param: String): RequestBody {
            return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), parseString(param))
        }

        /**
         * A null model yields an empty string, which jsonToRequestBody then sends as an empty
         * body.
         */
        fun <T> modelToJson(t: T?): String {
            return if (t == null) {
                ""
            } else Gson().toJson(t)

        }

        fun parseString(str: String): String {
            return if (TextUtils.isEmpty(str)) {
                ""
            } else str

        }
    }
}
