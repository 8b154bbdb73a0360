/*
 * Holds the search results and feed ads as LiveData, which the presenter's observers forward to
 * the view. getSearchBook calls the search API through subscribe and merges each response into
 * liveBookList. getAdFeedData loads ads through AdHelper and appends them to feedAdLiveData. Both
 * lists are shared mutable objects: later data is added into the list already held, and that same
 * list is posted again.
 */
package com.zalmelin.lipstick.ui.search.search

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import com.zalmelin.common.base.mvp.BaseModel
import com.zalmelin.common.http.retrofit.RetrofitManager
import com.zalmelin.lipstick.api.SearchApi
import com.zalmelin.lipstick.config.AdHelper
import com.zalmelin.lipstick.download.subscribe
import com.zalmelin.lipstick.model.Book
import com.zalmelin.lipstick.model.TData
import com.bytedance.sdk.openadsdk.TTFeedAd

class SearchViewModel(application: Application) : BaseModel(application) {
    var liveBookList = MutableLiveData<MutableList<Book>>()
    var feedAdLiveData = MutableLiveData<MutableList<TTFeedAd>>()

    fun getSearchBook(keyWord: String, page: Int, size: Int) {
        subscribe(RetrofitManager
            .create(SearchApi::class.java)
            .searchBook(keyWord, page, size), this) { result: TData<ArrayList<Book>> ->
            // The first page replaces the list, later pages are appended to it
            if (page == 0) {
                liveBookList.postValue(result.data ?: ArrayList())
            } else if (result.data == null || result.data.size <= 0) {
                noMoreData()
            } else {
                val currentBooks = liveBookList.value
                // If no list has been set yet, this page's data becomes the list.
                if (currentBooks == null) {
                    liveBookList.postValue(result.data)
                } else {
                    currentBooks.addAll(result.data)
                    liveBookList.postValue(currentBooks)
                }
            }
        }
    }

    fun getAdFeedData(context: Context) {
        AdHelper.loadFeedAd(context, "YOUR_FEED_AD_SLOT_ID") { ads ->
            val list = feedAdLiveData.value
            // Ads pile up across calls, so two loads of 3 ads give a list of 6.
            if (list != null) {
                list.addAll(ads)
                feedAdLiveData.postValue(list)
                return@loadFeedAd
            }
            // The first load posts the list AdHelper handed over, and later loads add to that same
            // object.
            feedAdLiveData.postValue(ads)
        }
    }

}
