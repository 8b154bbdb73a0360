/*
 * Fetches books for a tag filter, child tags of a parent and feed ads, and publishes each into its
 * own live data. Book results accumulate: page 0 replaces the list, a later non-empty page appends
 * to it, and a later empty page triggers noMoreData instead of posting.
 */
package com.zalmelin.lipstick.ui.category.mvp

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import com.zalmelin.common.base.mvp.BaseModel
import com.zalmelin.common.http.retrofit.RetrofitManager
import com.zalmelin.lipstick.api.TagApi
import com.zalmelin.lipstick.config.AdHelper
import com.zalmelin.lipstick.download.subscribe
import com.zalmelin.lipstick.model.Book
import com.zalmelin.lipstick.model.Tag
import com.bytedance.sdk.openadsdk.TTFeedAd

class TagViewModel(application: Application) : BaseModel(application) {

    var tagBookLiveData: MutableLiveData<MutableList<Book>> = MutableLiveData()
    var feedAdLiveData: MutableLiveData<MutableList<TTFeedAd>> = MutableLiveData()
    var tagLiveData: MutableLiveData<MutableList<Tag>> = MutableLiveData()

    fun getTagBook(sort_key: String, module_id: Int?, sub_module_id: Int?, fullflag: Int?, page: Int) {
        RetrofitManager.create(TagApi::class.java).getTagBooks(sort_key, module_id, sub_module_id, fullflag, page).subscribe(this) {
            // the first page replaces the list, later pages are appended to it
            if (page == 0) {
                // A null first page posts an empty list, so the view is cleared rather than left
                // showing earlier books.
                tagBookLiveData.postValue(it.data ?: ArrayList())
            } else if (it.data != null && it.data.size > 0) {
                // Appends to the list instance the live data already holds, so observers receive
                // that same object mutated in place.
                val books = tagBookLiveData.value
                books?.let { list ->
                    list.addAll(it.data)
                    tagBookLiveData.postValue(list)
                } ?: kotlin.run {
                    tagBookLiveData.postValue(it.data)
                }
            } else {
                // A null or empty later page leaves the list unchanged.
                noMoreData()
            }
        }
    }

    fun getTagData(parent_id: Int) {
        // Requests tags under parent_id with the second filter fixed at 0.
        RetrofitManager.create(TagApi::class.java).getTagList(parent_id, 0, null).subscribe(this) {
            tagLiveData.postValue(it.data)
        }
    }

    fun getAdFeedData(context: Context) {
        AdHelper.loadFeedAd(context, "YOUR_FEED_AD_SLOT_ID", object : AdHelper.FeedAdCallback {
            override fun onFeedAdLoaded(adList: MutableList<TTFeedAd>?) {
                // Ads accumulate across loads in the held list; the first load posts the
                // callback's own list.
                val ad = feedAdLiveData.value
                ad?.let {
                    it.addAll(adList!!)
                    feedAdLiveData.postValue(it)
                } ?: kotlin.run { feedAdLiveData.postValue(adList) }

            }
        })
    }
}
