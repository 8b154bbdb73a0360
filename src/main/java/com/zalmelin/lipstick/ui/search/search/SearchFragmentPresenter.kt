/*
 * Runs a search screen. The view asks for results by keyword, this presenter tracks the page
 * number and forwards the request to the model, and the observers set up in observeData push the
 * model's book and feed-ad lists back to the view. observeData needs rootView to be set and to be
 * a LifecycleOwner, because it casts with !!.
 */
package com.zalmelin.lipstick.ui.search.search

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import android.content.Context
import com.zalmelin.common.base.mvp.BasePresenter
import com.zalmelin.lipstick.model.Book
import com.bytedance.sdk.openadsdk.TTFeedAd

class SearchFragmentPresenter : BasePresenter<SearchViewModel, SearchFragmentContract.SearchtView>() {
    /**
     * Zero-based page index sent to the model. A fresh search resets it and a load-more raises it.
     */
    private var page = 0
    fun observeData() {
        model?.liveBookList?.observe(
            rootView!! as LifecycleOwner,
            object : Observer<MutableList<Book>> {
                override fun onChanged(books: MutableList<Book>?) {
                    rootView?.showBookList(books)
                }
            })

        model?.feedAdLiveData?.observe(rootView!! as LifecycleOwner, object : Observer<MutableList<TTFeedAd>>{
            override fun onChanged(list: MutableList<TTFeedAd>?){
                rootView?.showFeedAdList(list)
            }
        })
    }

    /**
     * For example, getBookList("x") sends page 0, two later calls with ismore=true send pages 1
     * and 2, and a new search sends page 0 again. The page size is always 15.
     */
    fun getBookList(keyWord: String, ismore: Boolean = false) {
        if (ismore) {
            page++
        } else {
            page = 0
        }
        model?.getSearchBook(keyWord, page, 15)
    }

    fun getAdFeedData(context: Context){
        model?.getAdFeedData(context)
    }
}
