/*
 * Loads the unfiltered tag list, with every filter argument null, and publishes the response data
 * through live data for the presenter to observe.
 */
package com.zalmelin.lipstick.ui.category.mvp

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.zalmelin.common.base.mvp.BaseModel
import com.zalmelin.common.http.retrofit.RetrofitManager
import com.zalmelin.lipstick.api.TagApi
import com.zalmelin.lipstick.download.subscribe
import com.zalmelin.lipstick.model.Tag

class CategoryViewModel(application: Application) : BaseModel(application) {

    var tagLiveData: MutableLiveData<List<Tag>> = MutableLiveData()

    fun getCategoryData() {
        RetrofitManager.create(TagApi::class.java).getTagList(null, null, null).subscribe(this) {
            // postValue is safe from any thread, so this works on whatever thread the subscription
            // delivers on; null data is posted as is.
            tagLiveData.postValue(it.data)
        }
    }
}
