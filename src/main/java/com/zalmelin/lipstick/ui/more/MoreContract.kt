/*
 * Lists the callbacks MorePresenter uses to send results to the book-list view.
 */
package com.zalmelin.lipstick.ui.more

import com.zalmelin.common.base.mvp.IView
import com.zalmelin.lipstick.model.Book

interface MoreContract {

    interface MoretView : IView {

        fun finishLoading()

        fun updataBookView(list: List<Book>?)
    }

}
