/*
 * Fetches trending data by id and publishes it as observable state for MorePresenter.
 */
package com.zalmelin.lipstick.ui.more

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.zalmelin.common.base.mvp.BaseModel
import com.zalmelin.common.http.retrofit.RetrofitManager
import com.zalmelin.lipstick.api.TrendingApi
import com.zalmelin.lipstick.download.subscribe
import com.zalmelin.lipstick.model.TrendingItemBean

class MoreViewModel(application: Application) : BaseModel(application) {

    var liveBookList = MutableLiveData<TrendingItemBean>()

    fun getTrendingModel(id: Int) {
        RetrofitManager.create(TrendingApi::class.java).getTrending(id).subscribe(this,
                {
                    // Only the first entry of `data` is published. If `data` is null or empty,
                    // null is posted instead. postValue lets the update come from a background
                    // thread.
                    liveBookList.postValue(it.data?.getOrNull(0))
                })
    }
}
