/*
 * Links a RankingViewModel to the ranking view and pages through one type's books. start wires the
 * model's LiveData to the view, and loadBooks works out the page number for each request.
 */
package com.zalmelin.lipstick.ui.ranking

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import com.zalmelin.common.base.mvp.BasePresenter

class RankingPresenter : BasePresenter<RankingViewModel, RankingContract.IView>() {

    /**
     * The page last asked for; the first load (not a refresh) asks for page 0.
     */
    private var page = -1

    /**
     * Hands the model's ranked books to the view; the view must be a LifecycleOwner.
     */
    fun start() {
        model?.liveBookList?.observe(rootView as LifecycleOwner, Observer { rootView?.updateBook(it) })
    }

    /**
     * A refresh starts over at page 0, any other load asks for the page after the last one.
     */
    fun loadBooks(type: Int, refresh: Boolean) {
        // From the starting -1, loads ask for pages 0, 1, 2; a refresh goes back to 0, and the
        // next load then asks for 1.
        page = if (refresh) 0 else page + 1
        model?.getBook(type, page, PAGE_SIZE)
    }

    companion object {
        /**
         * Books asked for per page.
         */
        const val PAGE_SIZE = 5
    }
}
