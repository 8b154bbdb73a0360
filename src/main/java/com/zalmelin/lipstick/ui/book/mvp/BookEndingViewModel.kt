/*
 * Loads a book's detail and a fixed-size list of recommended books, posting each to its own
 * LiveData when the request succeeds. Both methods pass a Retrofit service call and a callback to
 * NetWorkHelper. Failures post nothing, so observers keep any earlier value.
 */
package com.zalmelin.lipstick.ui.book.mvp

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.zalmelin.common.base.mvp.BaseModel
import com.zalmelin.common.http.retrofit.RetrofitManager
import com.zalmelin.common.http.callback.RxResponseCallBack
import com.zalmelin.lipstick.api.BookInfoService
import com.zalmelin.lipstick.api.BookListApi
import com.zalmelin.lipstick.download.NetWorkHelper
import com.zalmelin.lipstick.model.Book
import com.zalmelin.lipstick.model.BookDetailBean

class BookEndingViewModel(application: Application) : BaseModel(application), BookEndingContract.BookEndingPresenter {

    var mBookModel : MutableLiveData<BookDetailBean> = MutableLiveData()

    var mRecommendBookModel : MutableLiveData<MutableList<Book>> = MutableLiveData()

    /**
     * Uses the same detail call as BookDetailViewModel but, unlike it, posts no null on error and
     * never calls finishLoading.
     */
    override fun getBookInfo(id: String) {
        NetWorkHelper.doPostPlain(RetrofitManager.create(BookInfoService::class.java).getBookDetail(id),
            object : RxResponseCallBack<BookDetailBean> {

                override fun onSuccess(data: BookDetailBean) {
                    mBookModel.postValue(data)
                }
            })
    }

    override fun getRecommentBook(type: Int, book_id: String) {
        // Always asks for page 0 with size 8, so only the first eight-book page for that type and
        // book_id is requested.
        NetWorkHelper.doPost(RetrofitManager.create(BookListApi::class.java).getBookList(type, 0, 8, book_id),
            object : RxResponseCallBack<MutableList<Book>> {
                override fun onSuccess(data: MutableList<Book>) {
                    mRecommendBookModel.postValue(data)
                }
            })
    }
}
