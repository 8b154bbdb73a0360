/*
 * Fetches pages of books by type through Retrofit and holds the results in one LiveData list. Page
 * 0 replaces the list. Later pages add their books to the list already held, and an empty or null
 * page calls noMore.
 */
package com.zalmelin.lipstick.ui.ranking

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.zalmelin.common.base.mvp.BaseModel
import com.zalmelin.common.http.retrofit.RetrofitManager
import com.zalmelin.lipstick.api.BookListApi
import com.zalmelin.lipstick.download.subscribe
import com.zalmelin.lipstick.model.Book

class RankingViewModel(application: Application) : BaseModel(application), RankingContract.IViewModel {
    var liveBookList: MutableLiveData<MutableList<Book>> = MutableLiveData()

    override fun getBook(type: Int, page: Int, size: Int) {
        RetrofitManager.create(BookListApi::class.java).getBook(type, page, size).subscribe(this) {
            val book = it.data
            // Page 0 always posts a list, so an empty first page becomes an empty list and not a
            // null.
            if (page == 0) {
                liveBookList.postValue(book?:ArrayList())
            } else {
                // For example, with 10 books held, a page of 10 is added to the same list object
                // and 20 are posted.
                if (book != null && book.size > 0) {
                    val lists = liveBookList.value
                    if (lists == null) {
                        liveBookList.postValue(book)
                    } else {
                        lists.let {
                            lists.addAll(book)
                            liveBookList.postValue(lists)

                        }
                    }
                } else {
                    // Runs only for pages after 0 that come back null or empty; the held list is
                    // left unchanged.
                    noMore()
                }
            }
        }
    }
}
