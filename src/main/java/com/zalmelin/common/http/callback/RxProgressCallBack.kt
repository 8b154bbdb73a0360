/*
 * One progress report: the current and total counts as Long values.
 */
package com.zalmelin.common.http.callback

/**
 * Upload progress in bytes.
 */
interface RxProgressCallBack {
    fun onProgress(current: Long, total: Long)
}
