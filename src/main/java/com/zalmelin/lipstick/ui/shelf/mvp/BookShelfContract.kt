/*
 * Pairs the shelf view with the presenter calls that feed it. Each get call is answered by the
 * matching show method, with null when no data came.
 */
package com.zalmelin.lipstick.ui.shelf.mvp

import com.zalmelin.common.base.mvp.IView
import com.zalmelin.lipstick.model.Book
import com.zalmelin.lipstick.model.BookDetailBean
import com.zalmelin.lipstick.model.BookShelfTimeBean

interface BookShelfContract {
    interface IShelfBookView : IView {
        fun showBookShelfList(list: MutableList<Book>?)
        fun showShelfTime(bean: BookShelfTimeBean?)
        fun showBookDetail(bean: BookDetailBean?)
    }

    interface IShelfBookPresenter {
        fun getBookShelfList()
        fun getShelfTime()
        /**
         * Its answer is showBookDetail, which opens the reader.
         */
        fun getBookInfo(id: String)
    }
}
