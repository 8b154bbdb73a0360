/*
 * Counts reading time for a ReadActivity on a fixed tick and uploads it together with the
 * page-turn count. startShelfTimer runs an interval on an io scheduler and handles each tick on
 * the main thread. A tick adds to readDruation only while the time since the last newPage call is
 * under POST_DURATION, and once readDruation reaches CHECK_DURATION it posts through
 * postReadDuration. The upload's callback calls reset() on success or error, which zeroes the
 * counters and allows the next post. cancelTimer ends the cycle and drops the activity and the
 * listeners.
 */
package com.zalmelin.lipstick.config

import com.zalmelin.common.http.callback.SimpleRxResponseCallBack
import com.zalmelin.common.http.retrofit.RetrofitManager
import com.zalmelin.common.logging.Logger
import com.zalmelin.lipstick.api.ApiService
import com.zalmelin.lipstick.download.NetWorkHelper
import com.zalmelin.lipstick.model.post.BookShelfAddBean
import com.zalmelin.lipstick.model.post.ReadDurationBean
import com.zalmelin.lipstick.read.ReadActivity
import com.zalmelin.lipstick.util.RequestBodyHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ReadTimerManager(activity: ReadActivity) {

    var mTimerSubscribe: Disposable? = null

    val CHECK_DURATION = 30

    val POST_DURATION = 45
    /**
     * Serves both as the tick period and as the seconds added per tick; it is read when
     * startShelfTimer builds the interval, so a change applies only on the next start.
     */
    var time = 5L

    var readDruation = 0L
    var userActionDruation = 0L

    var bookShelfAddBean: BookShelfAddBean? = null
    var clicks = 0

    var listCallBack = ArrayList<TimeCallBack>()

    var readActivity: ReadActivity? = null
    var coin = 0

    // Set while an upload waits for its answer, which calls reset().
    var posting = false

    init {
        this.readActivity = activity
    }

    fun startShelfTimer( ) {
        // Only the running subscription is dropped; callbacks and readActivity stay for the new
        // one.
        mTimerSubscribe?.dispose()

        Logger.debug("ReadTimerManager-->开始计时")
        mTimerSubscribe = Observable
                .interval(time, time, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _ ->
                    if (userActionDruation < POST_DURATION) {
                        readDruation += time
                    }

                    // Stays at 30 or more until the callback calls reset(); the ticks before the
                    // response do not post it again.
                    if (readDruation >= CHECK_DURATION && !posting) {
                        //上传阅读记录
                        postReadDuration()
                    }

                    userActionDruation += time

                    Logger.debug("ReadTimerManager-->readDruation->$readDruation")
                    Logger.debug("ReadTimerManager-->userActionDruation->$userActionDruation")


                },
                        {
                            // A stream error stops the timer through cancelTimer, which also
                            // detaches the activity and clears the listeners.
                            cancelTimer()
                        })
    }


    fun cancelTimer() {
        // Does nothing when no subscription is live, so a repeated call leaves listCallBack and
        // readActivity as they are.
        if (mTimerSubscribe != null && !mTimerSubscribe!!.isDisposed()) {
            mTimerSubscribe?.dispose()
            mTimerSubscribe = null
            listCallBack.clear()
            readActivity = null
            Logger.debug("ReadTimerManager-->取消计时")
        }
    }


    fun newPage() {
        userActionDruation = 0
        clicks++
    }


    /**
     * 提交阅读时间
     */
    fun postReadDuration() {
        posting = true
        // Without an activity (for example after cancelTimer), the bean built last time is reused;
        // if none was ever built, durationBean is sent with only its defaults.
        if (readActivity != null) {
            bookShelfAddBean = readActivity!!.createShelfAddBean()
        }

        val durationBean = ReadDurationBean()

        val bean = bookShelfAddBean
        if (bean != null) {
            durationBean.book_id = bean.book_id
            durationBean.chapter_id = bean.chapter_id
            durationBean.duration = readDruation.toInt()
            durationBean.clicks = clicks
            durationBean.coin = coin
        }

        val requestBodyHelper = RequestBodyHelper.jsonToRequestBody(RequestBodyHelper.modelToJson(durationBean))

        val flowable = RetrofitManager
                .create(ApiService::class.java)
                .uploadReadDuration(requestBodyHelper)

        NetWorkHelper.post(flowable, callBack)
    }

    /**
     * Called from both callback outcomes, so a failed upload also discards the counted time and
     * clicks instead of keeping them for the next post.
     */
    fun reset() {
        readDruation = 0
        clicks = 0
        posting = false
    }
    val callBack: SimpleRxResponseCallBack<String> = object : SimpleRxResponseCallBack<String>() {


        override fun onSuccess(data: String) {
            Logger.debug("ReadTimerManager-->提交阅读时长成功")
            reset()
        }

        override fun onError(code: Int, msg: String?) {
            Logger.error("ReadTimerManager-->提交阅读时长失败")
            reset()
        }

    }

    fun addTimeCallBack(timeCallBack: TimeCallBack) {
        listCallBack.add(timeCallBack)
    }

    fun removeTimeCallBack(timeCallBack: TimeCallBack) {
        listCallBack.remove(timeCallBack)
    }


    interface TimeCallBack {
        fun onRunning(time: Long, timeText: String)
    }


}
