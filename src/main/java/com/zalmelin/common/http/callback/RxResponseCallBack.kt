/*
 * A request callback whose methods all default to no-ops, so implementers override only the events
 * they need.
 */
package com.zalmelin.common.http.callback

interface RxResponseCallBack<T> {

    fun onStart() {}

    fun onSuccess(t: T) {}
    fun onNext(isSuccess: Boolean) {}
    fun onProgress(current: Long, total: Long) {}

    fun onError(code: Int, msg: String?) {}

}
