/*
 * Passes the model's live book data on to the view, and forwards the view's fetch requests to the
 * model.
 */
package com.zalmelin.lipstick.ui.more

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import com.zalmelin.common.base.mvp.BasePresenter

class MorePresenter : BasePresenter<MoreViewModel, MoreContract.MoretView>() {

    var page = 0

    fun observeData() {
        // The view must also be a LifecycleOwner, because of the cast. If the model emits a null
        // item, the view gets a null list and clears its rows.
        model?.liveBookList?.observe(rootView!! as LifecycleOwner, Observer {
            rootView?.updataBookView(it?.books)
        })
    }

    fun getBookList(id: Int) {
        model?.getTrendingModel(id)
    }
}
