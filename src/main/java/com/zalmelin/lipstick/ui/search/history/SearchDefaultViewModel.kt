/*
 * Fetches hot search words over Retrofit and publishes the response data to hotliveData for the
 * presenter's observer.
 */
package com.zalmelin.lipstick.ui.search.history

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.zalmelin.common.base.mvp.BaseModel
import com.zalmelin.common.http.retrofit.RetrofitManager
import com.zalmelin.lipstick.api.SearchApi
import com.zalmelin.lipstick.download.subscribe
import com.zalmelin.lipstick.model.HotWord

class SearchDefaultViewModel(application: Application) : BaseModel(application) {
    var hotliveData: MutableLiveData<List<HotWord>> = MutableLiveData()


    fun getHotData() {
        RetrofitManager.create(SearchApi::class.java)
            .getHotWords()
            .subscribe(this) {
                // postValue works from any thread, and observers still receive the value on the
                // main thread.
                hotliveData.postValue(it.getData())
            }

    }
}
