/*
 * Fetches the shelf book list, the shelf time and one book's details, and posts each result to its
 * own MutableLiveData, which BookShelfPresenter observes. The model implements the same contract
 * interface as the presenter, so each presenter call delegates to the method of the same name. The
 * requests complete independently, so the three values can update in any order.
 */
package com.zalmelin.lipstick.ui.shelf.mvp

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.zalmelin.common.base.mvp.BaseModel
import com.zalmelin.common.http.callback.RxResponseCallBack
import com.zalmelin.common.http.retrofit.RetrofitManager
import com.zalmelin.lipstick.api.ApiService
import com.zalmelin.lipstick.api.BookInfoService
import com.zalmelin.lipstick.download.NetWorkHelper
import com.zalmelin.lipstick.model.Book
import com.zalmelin.lipstick.model.BookDetailBean
import com.zalmelin.lipstick.model.BookShelfTimeBean

class BookShelfModel : BaseModel, BookShelfContract.IShelfBookPresenter {
    /**
     * Receives null after a failed list request, so observers must handle a null list.
     */
    var mBookShelfModel: MutableLiveData<MutableList<Book>> = MutableLiveData()
    var mTimeModel: MutableLiveData<BookShelfTimeBean> = MutableLiveData()
    var mBookModel: MutableLiveData<BookDetailBean> = MutableLiveData()

    constructor(application: Application) : super(application)


    override fun getBookShelfList() {
        NetWorkHelper.doPost(RetrofitManager.create(ApiService::class.java).getBookShelfList(), object : RxResponseCallBack<MutableList<Book>> {
            override fun onSuccess(t: MutableList<Book>) {

                mBookShelfModel.postValue(t)
            }

            override fun onNext(isSuccess: Boolean) {
                // Of the three requests, only the list request calls deleteDisposable.
                deleteDisposable()
            }

            override fun onError(code: Int, enMessage: String?) {
                mBookShelfModel.postValue(null)
            }
        })
    }

    /**
     * This call and getBookInfo handle only success, so a failed request posts nothing and
     * observers keep the previous value.
     */
    override fun getShelfTime() {
        NetWorkHelper.doPostPlain(RetrofitManager.create(ApiService::class.java).getShelfTime(),object :RxResponseCallBack<BookShelfTimeBean>{
            override fun onSuccess(t: BookShelfTimeBean) {
                mTimeModel.postValue(t)
            }
        })
    }

    override fun getBookInfo(id: String) {
        NetWorkHelper.doPostPlain(RetrofitManager.create(BookInfoService::class.java).getBookInfo(id),object :RxResponseCallBack<BookDetailBean>{
            override fun onSuccess(t: BookDetailBean) {
                mBookModel.postValue(t)
            }
        })
    }

}
