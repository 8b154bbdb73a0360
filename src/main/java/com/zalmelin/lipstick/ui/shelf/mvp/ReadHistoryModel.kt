/*
 * Loads and deletes reading history through the API and publishes each outcome through two
 * LiveData fields that a presenter observes. Each call builds a request from ApiService, wraps it
 * in an anonymous RxResponseCallBack and hands both to NetWorkHelper. The callbacks post their
 * results, so observers receive them asynchronously. History pages build up in one held list
 * across calls.
 */
package com.zalmelin.lipstick.ui.shelf.mvp

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.zalmelin.common.base.mvp.BaseModel
import com.zalmelin.common.logging.Logger
import com.zalmelin.common.http.callback.RxResponseCallBack
import com.zalmelin.common.http.retrofit.RetrofitManager
import com.zalmelin.lipstick.api.ApiService
import com.zalmelin.lipstick.download.NetWorkHelper
import com.zalmelin.lipstick.model.ReadHistoryBean

class ReadHistoryModel(application: Application) : BaseModel(application), ReadHistoryContract.IReadHistoryPresenter {
    /**
     * Receives the success flag from a delete's onNext and holds no value until a delete reports
     * back.
     */
    var mDeleteModel = MutableLiveData<Boolean>()
    /**
     * Holds the history accumulated so far, or null after a failed load.
     */
    var mReadModel = MutableLiveData<List<ReadHistoryBean>>()

    override fun deleteReadHistory(ids: String) {
        val response = RetrofitManager.create(ApiService::class.java).deleteHistory(ids)
        val subscriber = object : RxResponseCallBack<String> {
            override fun onSuccess(t: String) {
                super.onSuccess(t)
            }

            override fun onNext(isSuccess: Boolean) {
                Logger.debug(this::class.java.simpleName, "isSuccess--> $isSuccess")
                mDeleteModel.postValue(isSuccess)
            }
        }
        // The delete goes through doPostPlain with a String-typed callback whose onSuccess only
        // defers to the default.
        NetWorkHelper.doPostPlain(response, subscriber)
    }

    override fun getReadHistory(page: Int, size: String) {
        val response = RetrofitManager.create(ApiService::class.java)
                .readHistory(page.toString(), size)
        val subscriber = object : RxResponseCallBack<List<ReadHistoryBean>> {
            override fun onSuccess(t: List<ReadHistoryBean>) {
                // Page 0 replaces the held list; any later page is appended to the list already
                // posted by an earlier page, or starts one when a failure left null.
                if (page == 0)
                    mReadModel.postValue(t)
                else {
                    val list = mReadModel.value as MutableList<ReadHistoryBean>? ?: ArrayList()
                    // Example: if 10 items are held and page 1 returns 10 more, the held list
                    // grows to 20 and observers receive the whole list, not only the new page.
                    list.addAll(t)
                    mReadModel.value = list
                }
            }

            override fun onNext(isSuccess: Boolean) {
                Logger.debug(this::class.java.simpleName, "size--> $isSuccess")
                hideLoading()
                if (isSuccess)
                    return
                // A failed load posts null even when earlier pages were held, so the next page
                // starts a fresh list; hideLoading runs on success and failure alike.
                mReadModel.postValue(null)
            }
        }
        NetWorkHelper.doPost(response, subscriber)
    }
}
