/*
 * Loads trending items, category tags and banners through Retrofit services and publishes each
 * result to its own LiveData for observers. Each request runs through the subscribe helper with
 * this model passed in, and results are delivered with postValue, which may be called from any
 * thread. Both trending loaders write to the same LiveData, so whichever response arrives last is
 * what observers see.
 */
package com.zalmelin.lipstick.ui.trending

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.zalmelin.common.base.mvp.BaseModel
import com.zalmelin.common.http.retrofit.RetrofitManager
import com.zalmelin.lipstick.api.CategoryService
import com.zalmelin.lipstick.api.TrendingApi
import com.zalmelin.lipstick.download.subscribe
import com.zalmelin.lipstick.model.BannerModel
import com.zalmelin.lipstick.model.Tag
import com.zalmelin.lipstick.model.TrendingItemBean

class TrendingViewModel(application: Application) : BaseModel(application) {
    var trendingLiveData = MutableLiveData<ArrayList<TrendingItemBean>>()
    var tagLiveData = MutableLiveData<List<Tag>>()
    var bannerLiveData = MutableLiveData<ArrayList<BannerModel>>()

    fun getAllTrendingModel() {
        // Same request as getTrendingModel with the id fixed at -1; a null response or null data
        // posts nothing, so observers keep the previous list.
        subscribe(RetrofitManager.create(TrendingApi::class.java).getTrendingById(-1), this) { data ->
            data?.data?.let { trendingLiveData.postValue(it) }
        }
    }

    fun getTrendingModel(id: Int) {
        subscribe(RetrofitManager.create(TrendingApi::class.java).getTrendingById(id), this) { data ->
             data?.data?.let { trendingLiveData.postValue(it) }
        }
    }

    fun getCategoryData() {
        // Unlike the trending loaders, a null response here posts null, which replaces any earlier
        // tags with null for observers.
        subscribe(RetrofitManager.create(CategoryService::class.java).getCategories(), this) { data ->
            tagLiveData.postValue(data?.data)
        }
    }

    fun getBanner() {
        val apis = RetrofitManager.create(TrendingApi::class.java)
        // As with tags, null data is posted as it is rather than skipped.
        subscribe(apis.getBanners(3), this) { data ->
            bannerLiveData.postValue(data?.data)
        }
    }
}
