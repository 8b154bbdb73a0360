/*
 * Pairs the reading history view with the presenter calls for loading and deleting entries.
 */
package com.zalmelin.lipstick.ui.shelf.mvp

import com.zalmelin.common.base.mvp.IView
import com.zalmelin.lipstick.model.ReadHistoryBean

interface ReadHistoryContract {
    interface IReadHistoryView : IView {
        fun showReadHistory(list: List<ReadHistoryBean>?)
        /**
         * Reports the outcome of deleteReadHistory.
         */
        fun deleteReadReadHistoryNext(isSuccess: Boolean?)
    }

    interface IReadHistoryPresenter {
        /** ids: "all" or the _id of one entry. */
        fun deleteReadHistory(ids: String)
        /**
         * The size is passed as a String, unlike page.
         */
        fun getReadHistory(page: Int, size: String)
    }
}
