/*
 * Sends a bookshelf delete request for the given ids and publishes its success flag through
 * mDeleteModel, which the manager presenter observes.
 */
package com.zalmelin.lipstick.ui.shelf.mvp

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.zalmelin.common.base.mvp.BaseModel
import com.zalmelin.common.http.callback.RxResponseCallBack
import com.zalmelin.common.http.retrofit.RetrofitManager
import com.zalmelin.lipstick.api.ApiService
import com.zalmelin.lipstick.download.NetWorkHelper

class BookShelfManagerModel : BaseModel, BookShelfManagerContract.IShelfBookPresenter {
    var mDeleteModel:MutableLiveData<Boolean> = MutableLiveData()

    constructor(application: Application):super(application)


    override fun deleteBookShelf(ids: String) {
        NetWorkHelper.post(RetrofitManager.create(ApiService::class.java).deleteBookShelf(ids), object : RxResponseCallBack<String> {
            // Only onNext is overridden, so whatever flag the callback reports is posted, and a
            // later delete overwrites an earlier result.
            override fun onNext(isSuccess: Boolean) {
                mDeleteModel.postValue(isSuccess)
            }
        })
    }

}
