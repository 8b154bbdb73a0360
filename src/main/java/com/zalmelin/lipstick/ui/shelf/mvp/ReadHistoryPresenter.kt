/*
 * Forwards read-history load and delete requests to ReadHistoryModel and routes the model's
 * LiveData results to the view. initModel has to run before any request for the results to reach
 * rootView.
 */
package com.zalmelin.lipstick.ui.shelf.mvp

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import com.zalmelin.common.base.mvp.BasePresenter
import com.zalmelin.lipstick.config.PageConstants
import com.zalmelin.lipstick.model.ReadHistoryBean

class ReadHistoryPresenter : BasePresenter<ReadHistoryModel, ReadHistoryContract.IReadHistoryView>(), ReadHistoryContract.IReadHistoryPresenter {
    var page = 0

    fun initModel() {
        // Throws unless rootView is non-null and a LifecycleOwner; the observers then follow the
        // view's lifecycle.
        mModel?.mDeleteModel?.observe(rootView!! as LifecycleOwner, Observer { isSuccess: Boolean? -> rootView?.deleteReadReadHistoryNext(isSuccess) })
        mModel?.mReadModel?.observe(rootView!! as LifecycleOwner, Observer { list: List<ReadHistoryBean>? -> rootView?.showReadHistory(list) })
    }

    override fun deleteReadHistory(ids: String) {
        mModel?.deleteReadHistory(ids)
    }

    /**
     * This class only reads page, so callers must set it first: 0 makes the model replace its held
     * list, and any other value appends to it.
     */
    fun loadPage() {
        getReadHistory(page, PageConstants.PAGE_SIZE.toString())
    }

    override fun getReadHistory(page: Int, size: String) {
        mModel?.getReadHistory(page, size)
    }
}
