/*
 * Pairs a view that receives a whole book list with a view model that requests one page of books
 * by type.
 */
package com.zalmelin.lipstick.ui.ranking

import com.zalmelin.common.base.mvp.IViewModelAction
import com.zalmelin.lipstick.model.Book

interface RankingContract {
    interface IView : com.zalmelin.common.base.mvp.IView {
        fun updateBook(bookList: List<Book>?)
    }

    interface IViewModel : IViewModelAction {
        fun getBook(type: Int, page: Int, size: Int)
    }
}
