/*
 * Fetches a book's details, its full chapter list, a page of chapters, two book lists and a
 * bookshelf add, and exposes each result through its own LiveData field. Each method builds a
 * Retrofit service call and hands it, with a callback, to NetWorkHelper. The callback stores the
 * result with postValue, so values may be set from a background thread and observed on the main
 * thread. Observers of the book detail and the full chapter list must handle null, which is posted
 * when those requests fail.
 */
package com.zalmelin.lipstick.ui.book.mvp

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.zalmelin.common.base.mvp.BaseModel
import com.zalmelin.common.http.retrofit.RetrofitManager
import com.zalmelin.common.http.callback.RxResponseCallBack
import com.zalmelin.lipstick.ZalmelinApp
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.api.ApiService
import com.zalmelin.lipstick.api.BookInfoService
import com.zalmelin.lipstick.api.BookListApi
import com.zalmelin.lipstick.download.NetWorkHelper
import com.zalmelin.lipstick.model.Book
import com.zalmelin.lipstick.model.BookDetailBean
import com.zalmelin.lipstick.read.page.TxtChapter
import okhttp3.RequestBody

class BookDetailViewModel(application: Application) : BaseModel(application), BookDetailContract.IBookDetailPrsenter {

    /**
     * Receives the detail from getBookInfo, or null when that request fails.
     */
    var mBookModel: MutableLiveData<BookDetailBean> = MutableLiveData()

    /**
     * Full chapter list from the one-argument getChapterList; set to null on failure.
     */
    var mBookChapterListModel: MutableLiveData<MutableList<TxtChapter>> = MutableLiveData()

    /**
     * Filled only by the paged getChapterList; a failed page posts nothing here.
     */
    var mBookChapterModel: MutableLiveData<MutableList<TxtChapter>> = MutableLiveData()

    var mGuessBookModel : MutableLiveData<MutableList<Book>> = MutableLiveData()

    var mRecommendBookModel : MutableLiveData<MutableList<Book>> = MutableLiveData()

    /**
     * Holds the flag passed to addBookShelf's onNext callback, not a parsed server response.
     */
    var mBookShelfModel : MutableLiveData<Boolean> = MutableLiveData()

    override fun getBookInfo(id: String) {
        NetWorkHelper.doPostPlain(RetrofitManager.create(BookInfoService::class.java).getBookDetail(id),
            object : RxResponseCallBack<BookDetailBean> {
                // finishLoading runs whatever the flag is, so each onNext call ends the loading
                // state.
                override fun onNext(loading: Boolean) {
                    finishLoading()
                }

                override fun onSuccess(data: BookDetailBean) {
                    mBookModel.postValue(data)
                }

                // Posting null lets observers tell a failure from no answer yet, so they must
                // null-check the value.
                override fun onError(errorCode: Int, message: String?) {
                    mBookModel.postValue(null)
                }
            })
    }


    override fun getChapterList(id: String) {
        NetWorkHelper.doPost(RetrofitManager.create(BookInfoService::class.java).getBookChapters(id),
            object : RxResponseCallBack<MutableList<TxtChapter>> {
                override fun onSuccess(data: MutableList<TxtChapter>) {
                    mBookChapterListModel.postValue(data)
                }

                override fun onError(errorCode: Int, message: String?) {
                    mBookChapterListModel.postValue(null)
                }
            })

    }

    override fun getChapterList(id: String, page: Int, size: Int) {
        // page and size are sent as strings; for example, page 2 and size 20 become "2" and "20".
        NetWorkHelper.doPost(RetrofitManager.create(BookInfoService::class.java).getChapterList(id, page.toString(), size.toString()),
            object : RxResponseCallBack<MutableList<TxtChapter>> {
                override fun onSuccess(data: MutableList<TxtChapter>) {
                    mBookChapterModel.postValue(data)
                }

                // A false flag is treated as no further pages and shows the no_more text, while
                // true shows nothing.
                override fun onNext(loading: Boolean) {
                    if (!loading) {
                        showMessage(ZalmelinApp.instance.getString(R.string.no_more))
                    }
                }
            })
    }

    override fun getGuessLikeBookList(type: Int, page: String, size: String, book_id: String) {
        // page and size arrive as strings and are parsed with toInt, which throws
        // NumberFormatException for non-numeric text such as "abc".
        NetWorkHelper.doPost(RetrofitManager.create(BookListApi::class.java).getBookList(type, page.toInt(), size.toInt(), book_id),
            object : RxResponseCallBack<MutableList<Book>> {
                // Only success posts a value, so a failed request leaves mGuessBookModel holding
                // its previous list.
                override fun onSuccess(data: MutableList<Book>) {
                    mGuessBookModel.postValue(data)
                }
            })
    }

    /**
     * Uses the same endpoint and argument parsing as getGuessLikeBookList; only the LiveData it
     * fills differs.
     */
    override fun getRecommendBookList(type: Int, page: String, size: String, book_id: String) {
        NetWorkHelper.doPost(RetrofitManager.create(BookListApi::class.java).getBookList(type, page.toInt(), size.toInt(), book_id),
            object : RxResponseCallBack<MutableList<Book>> {
                override fun onSuccess(data: MutableList<Book>) {
                    mRecommendBookModel.postValue(data)
                }
            })
    }

    override fun addBookShelf(body: RequestBody) {
        NetWorkHelper.post(RetrofitManager.create(ApiService::class.java).addBookShelf(body),
            object : RxResponseCallBack<String> {
                // The shelf outcome is taken from this flag alone, because no onSuccess body is
                // handled.
                override fun onNext(loading: Boolean) {
                    mBookShelfModel.postValue(loading)
                }
            })
    }
}
