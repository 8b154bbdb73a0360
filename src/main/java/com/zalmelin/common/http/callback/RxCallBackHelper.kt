/*
 * Combines progress from several parts into one running total: each part's progress is offset by
 * the bytes of parts already finished, and the sum is passed, with the total from setTotal, to the
 * registered response callback.
 */
package com.zalmelin.common.http.callback

class RxCallBackHelper {

    private var mTotal: Long = 0
    private var mCurrent: Long = 0
    private var finishedBytes: Long = 0

    private var rxResponseCallBack: RxResponseCallBack<*>?=null
    val rxProgressCallBack: RxProgressCallBack = object :RxProgressCallBack {
        override fun onProgress(current: Long, total: Long) {
            if (current != total) {
                // For example, with 100 bytes banked, a part at 30 of 50 reports 130.
                mCurrent = current+finishedBytes
            }else{
                // a finished part: add its size to what was already sent
                finishedBytes+=total
                mCurrent = finishedBytes
            }
            rxResponseCallBack?.onProgress(mCurrent,mTotal)
        }
    }

    fun setRxResponseCallBack(rxResponseCallBack: RxResponseCallBack<*>) {
        this.rxResponseCallBack = rxResponseCallBack
    }

    fun setTotal(total: Long): RxCallBackHelper {
        mTotal = total
        return this
    }
}
