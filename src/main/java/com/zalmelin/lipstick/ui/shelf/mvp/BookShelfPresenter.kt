/*
 * Forwards list, time and book-detail requests to BookShelfModel and, once initData has run, sends
 * each LiveData update to the matching view method.
 */
package com.zalmelin.lipstick.ui.shelf.mvp

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import com.zalmelin.common.base.mvp.BasePresenter

class BookShelfPresenter : BasePresenter<BookShelfModel, BookShelfContract.IShelfBookView>(), BookShelfContract.IShelfBookPresenter {
    override fun getBookShelfList() {
        getModel()?.getBookShelfList()
    }

    override fun getShelfTime() {
        getModel()?.getShelfTime()
    }

    // Forwards the model's shelf list, shelf time and book info to the view.
    fun initData() {
        val model = getModel()
        // With no model, nothing is observed. LiveData keeps its last value, so results posted
        // before this call still arrive once the view is started.
        if (model != null) {
            model.mBookShelfModel.observe(getRootView()!! as LifecycleOwner, Observer {
                getRootView()?.showBookShelfList(it)
            })
            model.mTimeModel.observe(getRootView()!! as LifecycleOwner, Observer {
                getRootView()?.showShelfTime(it)
            })
            model.mBookModel.observe(getRootView()!! as LifecycleOwner, Observer {
                getRootView()?.showBookDetail(it)
            })
        }
    }

    fun refresh(){
        // The two requests run independently, so the view may get the list and the time in either
        // order.
        getBookShelfList()
        getShelfTime()
    }

    override fun getBookInfo(id: String) {
        getModel()?.getBookInfo(id)
    }

}
