/*
 * Adapter for RxResponseCallBack whose onSuccess and onError ignore their arguments until
 * overridden.
 */
package com.zalmelin.common.http.callback

/**
 * Open class with no-op bodies, so subclasses override only what they use.
 */
open class SimpleRxResponseCallBack<T> : RxResponseCallBack<T> {

    override fun onSuccess(t: T) {}

    override fun onError(code: Int, msg: String?) {}

}
