/*
 * Pairs a presenter call that removes shelf books, given a string of IDs, with a view callback
 * that receives a nullable success flag.
 */
package com.zalmelin.lipstick.ui.shelf.mvp

import com.zalmelin.common.base.mvp.IView

interface BookShelfManagerContract {
    interface IShelfBookView : IView {
        fun deleteBookShelfSuccess(isSuccess: Boolean?)
    }

    interface IShelfBookPresenter {
        /**
         *  移除书架书籍
         *  @param ids  书籍ID
         */
        fun deleteBookShelf(ids: String)
    }
}
